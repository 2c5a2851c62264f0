package io.element.android.libraries.matrix.impl.scanner

/**
 * The content scanner of the homeserver.
 */
class RustContentScanner
