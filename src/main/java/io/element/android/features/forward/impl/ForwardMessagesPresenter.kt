package io.element.android.features.forward.impl

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class ForwardMessagesPresenter {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var sessionCoroutineScope: Provider<*>? = null
    }
    interface Factory {
        class Impl : Factory
    }
}
