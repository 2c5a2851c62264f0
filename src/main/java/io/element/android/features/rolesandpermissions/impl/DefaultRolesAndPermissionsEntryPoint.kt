package io.element.android.features.rolesandpermissions.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRolesAndPermissionsEntryPoint {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultRolesAndPermissionsEntryPoint> {
        override fun invoke(): DefaultRolesAndPermissionsEntryPoint = DefaultRolesAndPermissionsEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
