/*
 * Renders text field decoration content as a Compose lambda that takes a composer and an integer
 * of change flags, with the classId fixed at construction choosing which body runs on each invoke.
 * Two bodies provide a text style and a content color through CompositionLocalProvider, then
 * compose the wrapped content. The other bodies pass color and content straight to
 * TextFieldDecorations.Filled.Decoration_Iv8Zu3U.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.internal

import io.element.android.libraries.designsystem.compose.ComposeCalls
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.saveable.`MapSaverKt$$ExternalSyntheticLambda0`

import coil3.request.`SuccessResult$$ExternalSyntheticOutline0`

import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.compose.TextFieldDecorations

// One class shared by several composable lambdas; classId selects which body runs.
class TextFieldImplKtLambda10(
    @JvmField val color: Long,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val classId: Int,
    marker: Byte
) :
    Function2<Any?,
        Any?,
        Any> {
    /**
     * Builds an instance with classId 2 and marker 0, so invoke takes the branch 2 body.
     */
    constructor(color: Long, content: Function2<Any?, Any?, Any?>, i: Int) : this(color, content, 2, 0)

    override fun invoke(p1: Any?, p2: Any?): Any {

        when (classId) {
            3 -> {
                val p1 = p1 as GapComposer
                val p2 = p2 as Int
                // shouldExecute gets true unless the low two bits of p2 equal 2, and gets bit 0 as
                // its second argument; for example, p2 = 2 passes false and 0, which allows
                // skipping, while p2 = 3 passes false and 1.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // For classId 3, fontBodyLgRegular becomes LocalTextStyle and color becomes
                    // LocalContentColor, then content is composed inside a remembered composable
                    // lambda with key -1037520964.
                    ComposeCalls.CompositionLocalProvider(
                        arrayOf(
                            ComposeCalls.LocalTextStyle provides ElementTheme.typography.fontBodyLgRegular,
                            `SuccessResult$$ExternalSyntheticOutline0`.m(color, ComposeCalls.LocalContentColor)
                        ),
                        ComposeCalls.rememberComposableLambda(
                            -1037520964, true,
                            `MapSaverKt$$ExternalSyntheticLambda0`(content, 6, 0),
                            p1,
                            54,
                        ),
                        p1,
                        48
                    )
                } else {
                    // When the body is not run, the composer moves to the end of the current group
                    // so the content that follows stays in step.
                    p1.skipToGroupEnd()
                }

            }
            2 -> {
                val p1 = p1 as GapComposer
                val p2 = p2 as Int
                // Branch 2 has no skip check and never reads p2; it always composes the decoration
                // with flags from updateChangedFlags(1).
                TextFieldDecorations.Filled.Decoration_Iv8Zu3U(
                    color,
                    content,
                    p1,
                    ComposeCalls.updateChangedFlags(1)
                )

            }
            1 -> {
                val p1 = p1 as GapComposer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Same call as branch 0, with zero change flags.
                    TextFieldDecorations.Filled.Decoration_Iv8Zu3U(
                        color,
                        content,
                        p1,
                        0
                    )
                } else {
                    p1.skipToGroupEnd()
                }

            }
            0 -> {
                val p1 = p1 as GapComposer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    TextFieldDecorations.Filled.Decoration_Iv8Zu3U(
                        color,
                        content,
                        p1,
                        0
                    )
                } else {
                    p1.skipToGroupEnd()
                }

            }
            else -> {
                val p1 = p1 as GapComposer
                val p2 = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Any classId outside 0 to 3 lands here. It has the same shape as branch 3 but
                    // uses fontBodyMdRegular, key 975796478, and passes 5 instead of 6 to the
                    // wrapper.
                    ComposeCalls.CompositionLocalProvider(
                        arrayOf(
                            ComposeCalls.LocalTextStyle provides ElementTheme.typography.fontBodyMdRegular,
                            `SuccessResult$$ExternalSyntheticOutline0`.m(color, ComposeCalls.LocalContentColor)
                        ),
                        ComposeCalls.rememberComposableLambda(
                            975796478, true,
                            `MapSaverKt$$ExternalSyntheticLambda0`(content, 5, 0),
                            p1,
                            54,
                        ),
                        p1,
                        48
                    )
                } else {
                    p1.skipToGroupEnd()
                }

            }
        }
        // Every branch returns Unit, so callers never get a result value.
        return Unit
    }
}
