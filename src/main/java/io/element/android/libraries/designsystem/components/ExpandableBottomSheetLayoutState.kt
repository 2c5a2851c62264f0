package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Where an expandable bottom sheet rests: expanded, collapsed, or being dragged between the two.
 * The sheet's drag handler sets the position as the sheet's height moves.
 */
class ExpandableBottomSheetLayoutState {
    enum class Position { EXPANDED, COLLAPSED, DRAGGING }

    var internalPosition: Position by mutableStateOf(Position.COLLAPSED)
}
