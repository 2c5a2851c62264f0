/*
 * Robolectric test that renders TextFieldImplKtLambda10 with red as its colour and a content
 * lambda that prints the font size and ARGB colour it sees. It then checks the shown text for two
 * values of the third argument.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.element.android.tests.showCompiled
import io.element.android.tests.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldImplKtLambda10Test {
    /**
     * Prints what the wrapper provides, so the assertion sees both the text style and the content
     * colour.
     */
    private val content: @Composable () -> Unit = {
        Text("${LocalTextStyle.current.fontSize} ${Integer.toHexString(LocalContentColor.current.toArgb())}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun shown(classId: Int) =
        showCompiled(TextFieldImplKtLambda10(Color.Red.value.toLong(), content as Function2<Any?, Any?, Any?>, classId, 0)).texts()

    @Test
    fun textStylesReachContent() {
        // Red is ffff0000 in ARGB; 3 gives a 16 sp style and 4 a 14 sp style.
        assertEquals(listOf("16.0.sp ffff0000"), shown(3))
        assertEquals(listOf("14.0.sp ffff0000"), shown(4))
    }
}
