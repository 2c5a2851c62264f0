package io.element.android.libraries.core.coroutine

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode

/**
 * Copy of a code block (kind 15): puts [code], the block's text, on the [clipboard] as plain text.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun derivedStateFlowCollect(clipboard: Clipboard, code: String, node: CodeBlockNode, kind: Int) {
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("code", code)))
}
