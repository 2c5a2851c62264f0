package io.element.android.wysiwyg.compose

/**
 * The key or content type of an item in a list of the rich-text editor's screens.
 */
interface EditorStyledTextLambda0 : (Any?) -> Any?
