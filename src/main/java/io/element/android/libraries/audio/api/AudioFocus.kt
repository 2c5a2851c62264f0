package io.element.android.libraries.audio.api

/**
 * Requests and releases the audio focus for playback.
 */
interface AudioFocus
