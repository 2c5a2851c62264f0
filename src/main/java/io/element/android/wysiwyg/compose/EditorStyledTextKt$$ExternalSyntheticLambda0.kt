package io.element.android.wysiwyg.compose

import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

/**
 * The merged key selectors of the list screens; kind 15 keys a room by its id.
 */
class `EditorStyledTextKt$$ExternalSyntheticLambda0`(private val kind: Int) : EditorStyledTextLambda0 {
    override fun invoke(item: Any?): Any? = when (kind) {
        15 -> (item as SelectRoomInfo).roomId
        else -> throw IllegalStateException("No key selector of kind $kind")
    }
}
