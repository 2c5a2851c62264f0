package io.element.android.libraries.matrix.impl.room.alias

import dev.zacsweers.metro.internal.Factory

/**
 * Checks room aliases.
 */
class DefaultRoomAliasHelper {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultRoomAliasHelper> {
        override fun invoke(): DefaultRoomAliasHelper = DefaultRoomAliasHelper()

        val INSTANCE: MetroFactory get() = this
    }
}
