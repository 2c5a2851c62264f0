package io.element.android.features.messages.impl.actionlist

/** Names the graph factories nested in it. */
class DefaultActionListPresenter {
    /** The graph's providers for this presenter, in the order it passes them. */
    @JvmField var deps: Array<out Any?> = emptyArray()

    constructor(vararg deps: Any?) {
        this.deps = deps
    }

    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { DefaultActionListPresenter(*deps) }
        }
    }
    interface Factory {
        class Impl : Factory
    }
}
