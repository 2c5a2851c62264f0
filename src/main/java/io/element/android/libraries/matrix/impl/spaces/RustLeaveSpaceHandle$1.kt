package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A merged coroutine body; kind 27 saves the captured media to disk through the captured media
 * actions.
 */
class `RustLeaveSpaceHandle$1`(
    private val first: Any?,
    private val second: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            27 -> (first as AndroidLocalMediaActions).saveOnDisk(second as LocalMedia)
            else -> throw IllegalStateException("No coroutine body of kind $kind")
        }
    }
}
