package io.element.android.libraries.mediaupload.impl

/** Prepares media before its upload: thumbnails, image and video compression. */
class AndroidMediaPreProcessor(
    /** The app's context. */
    @JvmField val context: Any? = null,
    /** The thumbnail factory (over the context and the SDK level). */
    @JvmField val thumbnailFactory: Any? = null,
    /** The image compressor (over the context and the dispatchers). */
    @JvmField val imageCompressor: Any? = null,
    /** The video compressor. */
    @JvmField val videoCompressor: Any? = null,
    /** The coroutine dispatchers. */
    @JvmField val coroutineDispatchers: Any? = null,
    /** The deleter of temporary URIs. */
    @JvmField val temporaryUriDeleter: Any? = null,
)
