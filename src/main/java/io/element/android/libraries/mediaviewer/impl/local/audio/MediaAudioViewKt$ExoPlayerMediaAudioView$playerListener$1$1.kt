package io.element.android.libraries.mediaviewer.impl.local.audio

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState

/**
 * The audio view's player listener: a jump in playback moves the shown progress to the new
 * position.
 */
class `MediaAudioViewKt$ExoPlayerMediaAudioView$playerListener$1$1`(
    private val state: MutableState<MediaPlayerControllerState>,
) : Player.Listener {
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        state.value = state.value.copy(progressInMillis = newPosition.positionMs)
    }
}
