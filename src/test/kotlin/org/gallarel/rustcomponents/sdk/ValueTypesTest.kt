/*
 * Checks that generated value types compare, hash, print and copy by their fields.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import uniffi.matrix_sdk.EncryptionSystem
import uniffi.matrix_sdk.VirtualElementCallWidgetProperties
import uniffi.matrix_sdk_common.BackgroundTaskFailureReason

class ValueTypesTest {
    @Test
    fun valuesAreEqualByTheirFields() {
        val types = mutableListOf(RoomMessageEventMessageType.TEXT)
        val onlyText = TimelineFilter.OnlyMessage(types)
        // The comparison goes by list contents, so a mutable list and listOf with the same items
        // are equal.
        assertEquals(TimelineFilter.OnlyMessage(listOf(RoomMessageEventMessageType.TEXT)), onlyText)
        // The list is kept, not copied.
        types += RoomMessageEventMessageType.IMAGE
        assertEquals(2, onlyText.types.size)
        assertEquals(Tweak.Sound("default"), Tweak.Sound("default"))
        // Custom tweaks differing only in their second field are unequal.
        assertNotEquals(Tweak.Custom("a", "1"), Tweak.Custom("a", "2"))
        assertEquals(Tweak.Highlight(true).hashCode(), Tweak.Highlight(true).hashCode())
        // toString prints the nested fields by name, in data-class style.
        assertEquals("State(content=StateEventContent(eventType=m.room.name))", TimelineEventContent.State(StateEventContent("m.room.name")).toString())
        val widget = VirtualElementCallWidgetProperties("https://call", "w1", null, null, null, EncryptionSystem.EndToEnd, null, null, null, null, null, null)
        // copy() with no arguments gives an equal value, even with the many null fields.
        assertEquals(widget, widget.copy())
        assertNotEquals(BackgroundTaskFailureReason.Error("a"), BackgroundTaskFailureReason.Error("b"))
    }
}
