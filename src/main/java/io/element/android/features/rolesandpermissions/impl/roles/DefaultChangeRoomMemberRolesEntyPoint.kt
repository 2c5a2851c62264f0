package io.element.android.features.rolesandpermissions.impl.roles

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultChangeRoomMemberRolesEntyPoint
