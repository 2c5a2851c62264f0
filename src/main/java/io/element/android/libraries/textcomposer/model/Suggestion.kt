package io.element.android.libraries.textcomposer.model

/**
 * What the user is typing that can be completed: its kind, its text after the trigger, and where
 * it starts and ends in the message.
 */
data class Suggestion(val start: Int, val end: Int, val type: SuggestionType, val text: String)

sealed interface SuggestionType {
    data object Mention : SuggestionType
    data object Command : SuggestionType
    data object Room : SuggestionType
    data object Emoji : SuggestionType
    data class Custom(val trigger: Char) : SuggestionType
}
