package io.element.android.libraries.textcomposer.model

/** What the composer asks of the voice message recorder. */
sealed interface VoiceMessageRecorderEvent {
    data object Start : VoiceMessageRecorderEvent
    data object Stop : VoiceMessageRecorderEvent
    data object Cancel : VoiceMessageRecorderEvent
}
