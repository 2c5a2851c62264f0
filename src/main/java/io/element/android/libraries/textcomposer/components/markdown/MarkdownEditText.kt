package io.element.android.libraries.textcomposer.components.markdown

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The composer's plain-text (markdown) editor.
 */
class MarkdownEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
