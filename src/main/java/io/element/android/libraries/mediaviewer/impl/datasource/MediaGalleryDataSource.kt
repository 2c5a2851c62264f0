package io.element.android.libraries.mediaviewer.impl.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Loads the media of a room's gallery while it is started in a scope.
 */
class MediaGalleryDataSource(private val load: suspend () -> Unit) {
    private var job: Job? = null

    val isStarted: Boolean get() = job?.isActive == true

    /** Starts loading in [scope]; a second start while running does nothing. */
    fun start(scope: CoroutineScope) {
        if (isStarted) return
        job = scope.launch {
            load()
            awaitCancellation()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
