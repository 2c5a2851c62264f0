package io.element.android.libraries.network

import dev.zacsweers.metro.internal.Factory

/**
 * Builds the HTTP API clients.
 */
class RetrofitFactory {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
