package io.element.android.libraries.mediaviewer.impl.model

import io.element.android.libraries.mediaviewer.api.MediaInfo

/**
 * A media of the gallery, by kind, with what is known of its file.
 */
sealed interface MediaItem {
    val mediaInfo: MediaInfo

    data class Image(override val mediaInfo: MediaInfo) : MediaItem
    data class Video(override val mediaInfo: MediaInfo) : MediaItem
    data class Audio(override val mediaInfo: MediaInfo) : MediaItem
    data class Voice(override val mediaInfo: MediaInfo) : MediaItem
    data class File(override val mediaInfo: MediaInfo) : MediaItem
}
