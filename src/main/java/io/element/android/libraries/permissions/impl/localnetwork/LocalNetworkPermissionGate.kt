package io.element.android.libraries.permissions.impl.localnetwork

/** Asks for the local network permission before a login that needs it, when the advisor says so. */
class LocalNetworkPermissionGate(
    /** The local network permission advisor. */
    @JvmField val advisor: Any? = null,
    /** The permissions presenter factory. */
    @JvmField val permissionsPresenterFactory: Any? = null,
)
