/*
 * Robolectric tests for the static helpers and an instance of CoreUtilities. They cover building a
 * timeline filter from a join rule and hidden state event types, mapping backup states, parsing
 * length strings, updating a diff cache and giving a preference summary.
 */
package com.fentevel.epitaph.core

import androidx.preference.EditTextPreference
import io.element.android.libraries.androidutils.diff.MutableListDiffCache
import io.element.android.libraries.matrix.api.encryption.BackupState
import io.element.android.libraries.matrix.api.room.StateEventType
import io.element.android.libraries.matrix.api.room.join.JoinRule
import org.gallarel.rustcomponents.sdk.BackupState as RustBackupState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk_ui.MembershipChangeFilter
import uniffi.matrix_sdk_ui.TimelineEventCondition
import uniffi.matrix_sdk_ui.TimelineEventFilter
import uniffi.ruma_events.TimelineEventType

@RunWith(RobolectricTestRunner::class)
class CoreUtilitiesTest {
    @Test
    fun timelineFilterHidesStateEventsAndMembershipChanges() {
        // Nothing to hide gives no filter, both for an invite room with false and for a public
        // room with null.
        assertNull(CoreUtilities.create(JoinRule.Invite, false, emptyList()))
        assertNull(CoreUtilities.create(JoinRule.Public, null, emptyList()))
        // The room member type expands to its event-type condition plus join, leave and
        // profile-change conditions.
        assertEquals(
            TimelineEventFilter.Exclude(listOf(
                TimelineEventCondition.EventType(TimelineEventType.RoomMember),
                TimelineEventCondition.MembershipChange(MembershipChangeFilter.JOIN),
                TimelineEventCondition.MembershipChange(MembershipChangeFilter.LEAVE),
                TimelineEventCondition.ProfileChange,
            )),
            CoreUtilities.create(JoinRule.Knock, false, listOf(StateEventType.RoomMemberEvent)),
        )
        // Other types map to a single event-type condition.
        assertEquals(TimelineEventFilter.Exclude(listOf(TimelineEventCondition.EventType(TimelineEventType.RoomTopic))),
            CoreUtilities.create(JoinRule.Invite, false, listOf(StateEventType.RoomTopic)))
    }

    @Test
    fun backupStatesAndLengthsAreMapped() {
        // Each Rust state maps to the entry at the same position.
        assertEquals(BackupState.entries, RustBackupState.entries.map { CoreUtilities.map(it) })
        // 12.7px is cut to 12 and 3 stays 3; an empty string, a bare unit and a second dot all
        // give null.
        assertEquals(listOf(12L, 1L, 3L, null, null, null),
            listOf("12.7px", " 0.4", "3", "", "px", "1.2.3").map { CoreUtilities.parseLength(it) })
    }

    @Test
    fun diffCacheFollowsTheListChanges() {
        val invalidator = CoreUtilities(0)
        val cache = MutableListDiffCache<Any?>(mutableListOf("a", "b", "c"))
        // Inserting 2 items at index 1 puts two nulls after a.
        invalidator.onInserted(1, 2, cache)
        assertEquals(listOf("a", null, null, "b", "c"), cache.entries)
        invalidator.onRemoved(1, 2, cache)
        // After the removal, moving index 0 to 2 carries a to the end.
        invalidator.onMoved(0, 2, cache)
        assertEquals(listOf("b", "c", "a"), cache.entries)
        // Positions 1 and 2 are cleared to null.
        invalidator.onChanged(1, 2, cache)
        assertEquals(listOf("b", null, null), cache.entries)
    }

    @Test
    fun summaryShowsTheTextOrNotSet() {
        val preference = EditTextPreference(RuntimeEnvironment.getApplication())
        // With no text yet the summary is Not set; once text is set, it is shown as is.
        assertEquals("Not set", CoreUtilities(0).provideSummary(preference))
        preference.text = "hello"
        assertEquals("hello", CoreUtilities(0).provideSummary(preference))
    }
}
