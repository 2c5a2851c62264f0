package io.element.android.libraries.matrix.impl.media

/**
 * The media preview settings of the session.
 */
class RustMediaPreviewService
