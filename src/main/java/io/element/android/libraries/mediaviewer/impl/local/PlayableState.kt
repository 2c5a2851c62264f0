package io.element.android.libraries.mediaviewer.impl.local

/**
 * Whether a local media item can be played, and for a playable one whether its controls show.
 */
sealed interface PlayableState {
    data class Playable(val isShowingControls: Boolean) : PlayableState
}
