package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Names the graph factories nested in it. */
class DefaultSessionGraphFactory {
    /** The graph whose bindings the session graphs it makes read (the application graph). */
    @JvmField var parentGraph: Any? = null

    constructor()

    constructor(parentGraph: Any) {
        this.parentGraph = parentGraph
    }

    /** One session graph per logged-in client; it reads the app-wide bindings through [parentGraph]. */
    fun create(client: RustMatrixClient): SessionGraph = SessionGraphImpl(parentGraph as AppGraph.Impl, client)

    /** The binding factory whose product a node factory casts and passes on: a factory on the wrapped graph. */
    class MetroFactory(private val parentGraph: Provider<*>) : Factory<Any?> {
        override fun invoke(): Any? = DefaultSessionGraphFactory(parentGraph.invoke()!!)
    }
}
