package io.element.android.libraries.matrix.impl.timeline

import org.gallarel.rustcomponents.sdk.TimelineInterface

/** A room timeline of the app, over the SDK's timeline [inner]. */
class RustTimeline(val inner: TimelineInterface)
