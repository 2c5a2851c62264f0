package io.element.android.libraries.permissions.api.localnetwork

/**
 * The dialog that asks for the local-network permission, with the message it shows.
 */
data class LocalNetworkPermissionDialog(val message: String)
