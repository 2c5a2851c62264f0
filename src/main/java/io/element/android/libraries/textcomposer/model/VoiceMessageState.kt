package io.element.android.libraries.textcomposer.model

import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

/** Where the composer's voice message is: none, being recorded, or recorded and shown to send. */
sealed interface VoiceMessageState {
    data object Idle : VoiceMessageState

    data class Preview(
        val isSending: Boolean,
        val isPlaying: Boolean,
        val showCursor: Boolean,
        val waveform: ImmutableList<Float>,
        val time: Duration,
        val duration: Duration,
        val playbackProgress: Float,
    ) : VoiceMessageState

    data class Recording(val duration: Duration, val levels: ImmutableList<Float>) : VoiceMessageState
}
