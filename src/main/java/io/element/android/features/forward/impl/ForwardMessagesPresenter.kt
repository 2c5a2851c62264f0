package io.element.android.features.forward.impl

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class ForwardMessagesPresenter {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var sessionCoroutineScope: Provider<*>? = null

        constructor()

        /** The graph fills the slots above in their declared order. */
        constructor(p0: Any?) {
            sessionCoroutineScope = p0 as Provider<*>?
        }
    }
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
