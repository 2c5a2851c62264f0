package io.element.android.libraries.mediaviewer.impl.datasource

import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/**
 * Builds the media items of a room's timeline.
 */
class TimelineMediaItemsFactory(@JvmField val dispatchers: CoroutineDispatchers, @JvmField val virtualItemFactory: VirtualItemFactory, @JvmField val eventItemFactory: PollRepository)
