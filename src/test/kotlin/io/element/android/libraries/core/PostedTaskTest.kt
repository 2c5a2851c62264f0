/*
 * Checks that a PostedTask of kind 20 scrolls a MarkdownEditText to its cursor. The editor gets
 * forty lines in a 400 by 200 box, is laid out, and has its cursor moved to the end before the
 * task runs.
 */
package io.element.android.libraries.core

import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import androidx.activity.ComponentActivity
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostedTaskTest {
    @Test
    fun editorScrollsToTheCursor() {
        val editor = MarkdownEditText(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        editor.layoutParams = LayoutParams(400, 200)
        editor.setText((1..40).joinToString("\n") { "line $it" })
        editor.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        editor.layout(0, 0, 400, 200)
        editor.setSelection(editor.length())
        assertEquals(0, editor.scrollY)
        PostedTask(20, editor).run()
        assertTrue(editor.scrollY > 0)
    }
}
