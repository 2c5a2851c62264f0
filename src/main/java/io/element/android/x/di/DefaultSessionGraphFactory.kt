package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultSessionGraphFactory {
    /** The graph whose bindings the session graphs it makes read (the application graph). */
    @JvmField var parentGraph: Any? = null

    constructor()

    constructor(parentGraph: Any) {
        this.parentGraph = parentGraph
    }

    /** The binding factory whose product a node factory casts and passes on: a factory on the wrapped graph. */
    class MetroFactory(private val parentGraph: Provider<*>) : Factory<Any?> {
        override fun invoke(): Any? = DefaultSessionGraphFactory(parentGraph.invoke()!!)
    }
}
