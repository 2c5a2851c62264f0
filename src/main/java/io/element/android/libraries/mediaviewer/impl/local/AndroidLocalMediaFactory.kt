package io.element.android.libraries.mediaviewer.impl.local

/**
 * Makes the local media shown from a file or content URI.
 */
class AndroidLocalMediaFactory(
    /** The application context (its provider) the URIs are read with. */
    @JvmField val context: Any? = null,
    /** The file size formatter factory. */
    @JvmField val fileSizeFormatter: Any? = null,
    /** The file extension extractor factory. */
    @JvmField val fileExtensionExtractor: Any? = null,
)
