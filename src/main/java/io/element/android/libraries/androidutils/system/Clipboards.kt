package io.element.android.libraries.androidutils.system

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies to the system clipboard. */
object Clipboards {
    /** Puts [text] on the clipboard as plain text under [label]. */
    fun copyToClipboard(context: Context, text: String, label: String) {
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
