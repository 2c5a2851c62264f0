package io.element.android.features.messages.impl.messagecomposer.suggestions

/**
 * A room that can be mentioned by its alias.
 */
data class RoomAliasSuggestion(val roomAlias: String, val roomId: String, val roomName: String?, val roomAvatarUrl: String?)
