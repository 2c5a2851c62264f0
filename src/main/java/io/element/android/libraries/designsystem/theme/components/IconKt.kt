package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Bottom-sheet helpers of the design system. */
@OptIn(ExperimentalMaterial3Api::class)
object IconKt {
    /** Hides [sheetState] in [scope], then runs [then] once the sheet is gone. */
    fun hide(sheetState: SheetState, scope: CoroutineScope, then: () -> Unit) {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) then()
        }
    }
}

/** The choice a sheet delivers once hidden (kinds 6, 7): [function] called with [value]. */
@Suppress("UNUSED_PARAMETER")
fun <T> animatableSnapTo(function: (T) -> Unit, value: T, kind: Int): () -> Unit = { function(value) }
