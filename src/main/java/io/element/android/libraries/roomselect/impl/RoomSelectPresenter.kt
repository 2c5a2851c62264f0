package io.element.android.libraries.roomselect.impl

/** Names the presenter factory the session graph builds. */
class RoomSelectPresenter {
    interface Factory {
        /** The graph's dependencies for this presenter, in the order it passes them. */
        class Impl(vararg val deps: Any?) : Factory
    }
}
