package io.element.android.libraries.voicerecorder.impl.audio

/**
 * The audio settings of the voice recorder.
 */
class AudioConfig
