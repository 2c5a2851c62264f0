package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

class RootPresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { io.element.android.x.di.GraphBindings.pending("RootPresenter", deps) }
        }
    }

    // As a binding's product (a merged class of the shrunk build): the three objects it is built with.
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    constructor()

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    // Built with a fourth object and the kind that picks it.
    @JvmField var fourth: Any? = null
    @JvmField var kind: Int = -1

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(first, second, third) {
        this.fourth = fourth
        this.kind = kind
    }
}
