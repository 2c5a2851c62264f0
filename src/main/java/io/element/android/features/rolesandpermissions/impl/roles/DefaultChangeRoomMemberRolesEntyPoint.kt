package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultChangeRoomMemberRolesEntyPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultChangeRoomMemberRolesEntyPoint> {
        override fun invoke(): DefaultChangeRoomMemberRolesEntyPoint = DefaultChangeRoomMemberRolesEntyPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
