package io.element.android.features.rolesandpermissions.impl.roles

/** Names the graph factories nested in it. */
class ChangeRolesPresenter {
    interface Factory {
        class Impl : Factory
    }
}
