package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultPushHandler {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
