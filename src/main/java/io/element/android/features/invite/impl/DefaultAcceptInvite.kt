package io.element.android.features.invite.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultAcceptInvite {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
