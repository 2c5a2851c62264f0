package io.element.android.services.apperror.api

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * A composable lambda class, in compiled form `(Composer, changed)`, that several screens share;
 * [kind] picks the job. Kind 16 is the room picker's navigation icon: a back button that calls
 * [first] (the other two values are the picker's state and its selection, which the button leaves
 * alone).
 */
@Suppress("ClassName")
class `AppErrorViewKt$$ExternalSyntheticLambda1`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        check(kind == 16) { "no composable of kind $kind" }
        return composeIn(p1 as Composer) {
            IconButton(onClick = first as () -> Unit) { Icon(BarIcons.Back, contentDescription = null) }
        }
    }
}
