package io.element.android.features.location.impl.live

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultActiveLiveLocationShareManager
