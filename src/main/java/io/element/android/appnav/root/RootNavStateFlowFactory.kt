package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class RootNavStateFlowFactory {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
