/*
 * Checks that DrawPosition behaves as a five-field value type: equality and hashCode go by field,
 * and toString names each field in declaration order.
 */
package io.element.android.wysiwyg.view.inlinebg

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DrawPositionTest {
    @Test
    fun equalFieldsGiveEqualValues() {
        val position = DrawPosition(1, 2, 3, 4, 5)
        assertEquals(DrawPosition(1, 2, 3, 4, 5), position)
        assertEquals(DrawPosition(1, 2, 3, 4, 5).hashCode(), position.hashCode())
        // Fields 1 to 5 fold as 1, 33, 1026, 31810, and finally 986115, the expected hash.
        assertEquals(listOf(1, 2, 3, 4, 5).fold(0) { hash, field -> hash * 31 + field }, position.hashCode())
        // Swapping endLine and startOffset must give an unequal value, so field order matters.
        assertNotEquals(DrawPosition(1, 3, 2, 4, 5), position)
        assertEquals("DrawPosition(startLine=1, endLine=2, startOffset=3, endOffset=4, leadingMargin=5)", position.toString())
    }
}
