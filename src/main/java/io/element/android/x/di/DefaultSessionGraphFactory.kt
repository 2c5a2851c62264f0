package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultSessionGraphFactory {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
