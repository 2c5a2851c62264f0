package io.element.android.libraries.roomselect.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRoomSelectEntryPoint
