package io.element.android.libraries.roomselect.impl

/** The app's RoomSelectNodeAssistedFactory, as the session graph names it. */
class RoomSelectNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
