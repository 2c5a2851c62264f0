package io.element.android.features.roommembermoderation.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRoomMemberModerationRenderer {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultRoomMemberModerationRenderer> {
        override fun invoke(): DefaultRoomMemberModerationRenderer = DefaultRoomMemberModerationRenderer()

        val INSTANCE: MetroFactory get() = this
    }
}
