package io.element.android.libraries.mediaplayer.impl

import io.element.android.libraries.audio.api.AudioFocus
import kotlinx.coroutines.CoroutineScope

/**
 * Plays media with the audio focus held.
 */
class DefaultMediaPlayer(@JvmField val player: SimplePlayer, @JvmField val coroutineScope: CoroutineScope, @JvmField val audioFocus: AudioFocus) :
    io.element.android.libraries.mediaplayer.api.MediaPlayer
