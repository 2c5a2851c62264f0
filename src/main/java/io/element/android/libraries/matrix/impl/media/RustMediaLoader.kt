package io.element.android.libraries.matrix.impl.media

/**
 * Loads the session's media.
 */
class RustMediaLoader
