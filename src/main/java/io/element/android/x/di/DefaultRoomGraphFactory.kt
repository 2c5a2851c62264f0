package io.element.android.x.di

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRoomGraphFactory
