package io.element.android.features.createroom.impl

/** The app's CreateRoomFlowNodeAssistedFactory, as the session graph names it. */
class CreateRoomFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
