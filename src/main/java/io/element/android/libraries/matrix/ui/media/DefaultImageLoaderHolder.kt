package io.element.android.libraries.matrix.ui.media

/** Holds the image loaders: made by the image-loader factory, dropped as the session observer reports sign-outs. */
class DefaultImageLoaderHolder(@JvmField val imageLoaderFactory: Any? = null, @JvmField val sessionObserver: Any? = null)
