package io.element.android.libraries.matrix.ui.media

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultImageLoaderHolder
