package io.element.android.libraries.matrix.impl

/** Makes the folders of a session, under the base and the cache directories. */
class SessionPathsFactory(
    /** The base directory. */
    @JvmField val baseDirectory: Any? = null,
    /** The cache directory. */
    @JvmField val cacheDirectory: Any? = null,
)
