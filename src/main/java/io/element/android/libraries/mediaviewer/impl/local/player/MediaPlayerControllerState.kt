package io.element.android.libraries.mediaviewer.impl.local.player

/**
 * The media player's controls: whether they show, and the playback position they display.
 */
data class MediaPlayerControllerState(
    val isVisible: Boolean,
    val progressInMillis: Long,
)
