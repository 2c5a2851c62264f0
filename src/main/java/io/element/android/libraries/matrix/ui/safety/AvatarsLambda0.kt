package io.element.android.libraries.matrix.ui.safety

/**
 * The key or content type of an item in an avatar list.
 */
interface AvatarsLambda0 : (Any?) -> Any?
