package coil3.request

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/**
 * Outlined `local provides Color(color)`: a colour passed in its packed form, as compiled
 * composables pass it, given to a colour composition local.
 */
object `SuccessResult$$ExternalSyntheticOutline0` {
    fun m(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides Color(color.toULong())
}
