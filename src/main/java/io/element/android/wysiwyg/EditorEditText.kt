package io.element.android.wysiwyg

import android.content.Context
import android.widget.EditText

/**
 * The rich-text editor's text field.
 */
open class EditorEditText(context: Context) : EditText(context)
