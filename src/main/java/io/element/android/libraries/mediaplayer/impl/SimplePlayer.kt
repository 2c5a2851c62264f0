package io.element.android.libraries.mediaplayer.impl

/**
 * Plays media.
 */
class SimplePlayer
