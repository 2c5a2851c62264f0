package io.element.android.wysiwyg

import android.text.Editable
import android.text.TextWatcher

/**
 * The editor's own text watcher; it passes each change on to the [nestedWatchers] the app adds.
 */
class EditorTextWatcher : TextWatcher {
    val nestedWatchers: MutableList<TextWatcher> = mutableListOf()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        nestedWatchers.forEach { it.beforeTextChanged(s, start, count, after) }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        nestedWatchers.forEach { it.onTextChanged(s, start, before, count) }

    override fun afterTextChanged(s: Editable?) = nestedWatchers.forEach { it.afterTextChanged(s) }
}
