package io.element.android.libraries.voiceplayer.api

/**
 * A voice message player: whether it plays, how far (0 to 1), and the time it shows.
 */
data class VoiceMessageState(val isPlaying: Boolean, val progress: Float, val time: String)
