package io.element.android.libraries.androidutils.network

/**
 * Where a homeserver's host lies: on a local network, on the internet, or nowhere that resolves.
 */
enum class LocalNetworkClassification {
    LocalIp,
    PublicIp,
    Unresolvable,
}
