package io.element.android.libraries.matrix.ui.messages

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class RoomMemberProfilesCache
