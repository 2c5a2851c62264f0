package io.element.android.features.joinroom.impl.di

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultKnockRoom
