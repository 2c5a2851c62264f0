package io.element.android.features.call.impl.ui

/**
 * Holds the messages relayed from the call widget to the widget driver, in arrival order.
 */
class CallScreenPresenter {
    /** The assisted factory the graph builds. */
    interface Factory {
        /** Built by the graph with its dependencies, in the order it passes them. */
        class Impl(vararg deps: Any?) : Factory {
            @JvmField val deps: Array<out Any?> = deps
        }
    }

    val relayedMessages = mutableListOf<String>()

    /** As the preferences root's presenter (a merged class): what it presents from, in the graph's order. */
    @JvmField var deps: List<Any?> = emptyList()

    constructor()

    constructor(deps: List<Any?>) {
        this.deps = deps
    }
}
