package io.element.android.libraries.matrix.impl.spaces

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class RustSpaceRoomList
