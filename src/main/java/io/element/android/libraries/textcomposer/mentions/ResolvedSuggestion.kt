/*
 * Gathers each kind of completion the composer can offer under one sealed type, so an exhaustive
 * when must handle every kind.
 */
package io.element.android.libraries.textcomposer.mentions

import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.slashcommands.impl.SlashCommand

/**
 * A completion offered for what the user is typing.
 */
sealed interface ResolvedSuggestion {
    data object AtRoom : ResolvedSuggestion
    data class Member(val roomMember: RoomMember) : ResolvedSuggestion
    /**
     * The room id is always set, while the name and avatar URL may be null.
     */
    data class Alias(val roomAlias: String, val roomId: String, val roomName: String?, val roomAvatarUrl: String?) : ResolvedSuggestion
    data class Command(val command: SlashCommand) : ResolvedSuggestion
}
