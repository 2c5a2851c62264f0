package io.element.android.features.space.impl.root

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class SpacePresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
