/*
 * Tests Pool's suggestion processing and mention display. suggest builds a Suggestion whose end is
 * start plus the text length plus one, then runs process_so4JWmQ over a fixed member list and two
 * aliases as user @me:x. The second constructor argument supplies the slash-command service or the
 * HTML converter provider.
 */
package dev.chrisbanes.haze

import io.element.android.features.messages.impl.messagecomposer.suggestions.RoomAliasSuggestion
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.MentionSpan
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.textcomposer.mentions.ResolvedSuggestion
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType
import io.element.android.wysiwyg.display.TextDisplay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PoolTest {
    private val alice = RoomMember("@alice:x", "Alice", RoomMembershipState.JOIN)
    private val bob = RoomMember("@bob:x", "Malcolm", RoomMembershipState.JOIN)
    /**
     * Malcolm is joined, Alan is only invited and Al me is the current user, so a query of al can
     * reach only the first two members.
     */
    private val members = RoomMembersState.Ready(listOf(
        bob, alice, RoomMember("@alan:x", "Alan", RoomMembershipState.INVITE), RoomMember("@me:x", "Al me", RoomMembershipState.JOIN),
    ))
    private val aliases = listOf(RoomAliasSuggestion("#dev:x", "!d:x", "Developers", null), RoomAliasSuggestion("#ops:x", "!o:x", null, null))

    private fun suggest(type: SuggestionType, text: String, start: Int = 0, roomMembers: RoomMembersState = members, pool: Any? = DefaultSlashCommandService()) =
        runBlocking {
            // The extra one in the end covers the trigger character in front of the text.
            Pool(0, pool).process_so4JWmQ(Suggestion(start, start + text.length + 1, type, text), roomMembers, aliases, "@me:x", { true }, false)
        }

    @Test
    fun composerSuggestions() {
        // Joined members only, not the current user; a name that starts with the query ranks first.
        assertEquals(listOf(ResolvedSuggestion.Member(alice), ResolvedSuggestion.Member(bob)), suggest(SuggestionType.Mention, "al"))
        // ro matches room, so the at-room suggestion leads.
        assertEquals(ResolvedSuggestion.AtRoom, suggest(SuggestionType.Mention, "ro").first())
        // Unknown members give nothing for an empty query, not even at-room.
        assertEquals(emptyList<ResolvedSuggestion>(), suggest(SuggestionType.Mention, "", roomMembers = RoomMembersState.Unknown))
        // velop matches inside the name Developers; the alias with no name is left out.
        assertEquals(listOf(ResolvedSuggestion.Alias("#dev:x", "!d:x", "Developers", null)), suggest(SuggestionType.Room, "velop"))
        // Commands match by prefix.
        assertEquals(listOf("/invite"), suggest(SuggestionType.Command, "in").map { (it as ResolvedSuggestion.Command).command.command })
        // The same text at start 3 gives nothing, so commands are suggested only at the start of
        // the text.
        assertEquals(emptyList<ResolvedSuggestion>(), suggest(SuggestionType.Command, "in", start = 3))
        // Emoji give nothing here.
        assertEquals(emptyList<ResolvedSuggestion>(), suggest(SuggestionType.Emoji, "smi"))
        // No suggestion at all gives an empty list.
        assertEquals(emptyList<ResolvedSuggestion>(), runBlocking {
            Pool(0, null).process_so4JWmQ(null, members, aliases, "@me:x", { true }, false)
        })
    }

    @Test
    fun mentionsAreDisplayed() {
        val pool = Pool(0, DefaultHtmlConverterProvider())
        // A user permalink becomes a span with the link text and the user ID; any other link stays
        // a pill.
        assertEquals(TextDisplay.Custom(MentionSpan("Alice", "@alice:x")), pool.resolveMentionDisplay("Alice", "https://matrix.to/#/@alice:x"))
        assertEquals(TextDisplay.Pill, pool.resolveMentionDisplay("site", "https://example.org"))
        // The at-room mention uses @room as both its text and its ID.
        assertEquals(TextDisplay.Custom(MentionSpan("@room", "@room")), pool.resolveAtRoomMentionDisplay())
    }
}
