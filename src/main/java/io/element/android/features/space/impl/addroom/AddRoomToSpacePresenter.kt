package io.element.android.features.space.impl.addroom

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AddRoomToSpacePresenter
