package io.element.android.libraries.mediaviewer.impl.gallery

import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

sealed interface MediaGalleryEvent {
    data class ConfirmDelete(val eventId: String, val mediaInfo: MediaInfo, val thumbnailSource: MediaSource?) : MediaGalleryEvent
}

/**
 * The media gallery, and where its events go.
 */
data class MediaGalleryState(val eventSink: (MediaGalleryEvent) -> Unit)
