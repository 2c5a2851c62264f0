package io.element.android.features.joinroom.impl.di

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultKnockRoom(
    /** The provider the graph builds it on. */
    @JvmField val dependency: Any?,
)
