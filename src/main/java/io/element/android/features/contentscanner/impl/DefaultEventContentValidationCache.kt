package io.element.android.features.contentscanner.impl

import io.element.android.libraries.matrix.impl.scanner.RustContentScanner

/**
 * Remembers which contents the scanner found valid.
 */
class DefaultEventContentValidationCache(@JvmField val contentScanner: RustContentScanner) :
    io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
