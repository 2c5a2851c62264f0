package io.element.android.libraries.matrix.api.room.join

/**
 * Who may join a room.
 */
sealed interface JoinRule {
    data object Public : JoinRule
    data object Knock : JoinRule
    data object Invite : JoinRule
}
