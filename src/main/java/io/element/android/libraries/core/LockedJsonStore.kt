package io.element.android.libraries.core

import androidx.room.concurrent.FileLock
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/**
 * A merged class (named after a class of the text library): a binding
 * over a file lock, the dispatchers and the JSON provider.
 */
class LockedJsonStore(
    @JvmField val fileLock: FileLock,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val json: DefaultJsonProvider,
)
