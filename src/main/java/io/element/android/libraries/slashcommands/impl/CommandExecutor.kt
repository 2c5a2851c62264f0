package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class CommandExecutor {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
