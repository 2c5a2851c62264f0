package io.element.android.libraries.audio.impl

import dev.zacsweers.metro.internal.Factory

/**
 * Requests the audio focus from the platform.
 */
class DefaultAudioFocus {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
