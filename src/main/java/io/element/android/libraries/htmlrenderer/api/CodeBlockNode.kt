package io.element.android.libraries.htmlrenderer.api

/** A `<pre>`/`<code>` block of a formatted message. */
class CodeBlockNode
