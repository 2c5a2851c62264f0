package io.element.android.libraries.matrix.ui.model

/**
 * A room offered for selection.
 */
data class SelectRoomInfo(val roomId: String, val name: String?)
