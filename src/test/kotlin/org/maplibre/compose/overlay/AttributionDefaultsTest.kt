/*
 * Composes AttributionDefaults.button and AttributionDefaults.content together under Robolectric
 * and checks both the texts they show and the composition locals they provide to their slots. The
 * slot lambdas record those locals as they compose, and the test compares them once duplicates are
 * removed.
 */
package org.maplibre.compose.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.unit.sp
import io.element.android.tests.showContent
import io.element.android.tests.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionDefaultsTest {
    @Test
    fun buttonAndContentShowWithTheirDefaults() {
        val seen = mutableListOf<Any>()
        val scope = object : AttributionScope {}
        val view = showContent {
            Column {
                Box {
                    // The button is shown as enabled, with a no-op click, the logo slot, the
                    // "Attribution" label and the default content color.
                    AttributionDefaults.button(this, true, {}, {
                        seen += LocalContentAlpha.current
                        seen += LocalContentColor.current.alpha
                        Text("logo")
                    }, "Attribution", AttributionDefaults.ContentColor)
                }
                AttributionDefaults.content(scope) {
                    seen += LocalTextStyle.current.fontSize
                    Text("© contributors")
                }
            }
        }
        assertEquals(listOf("Attribution", "logo", "© contributors"), view.texts())
        // distinct() drops the values recorded again on recomposition; the logo sees the content
        // color's alpha as the content alpha and a fully opaque color, and the text slot sees a 12
        // sp font.
        assertEquals(listOf(AttributionDefaults.ContentColor.alpha, 1f, 12.sp), seen.distinct())
    }
}
