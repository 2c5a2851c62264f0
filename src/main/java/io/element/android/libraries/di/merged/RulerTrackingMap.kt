// Its callers name this app class after a class of the Compose UI library, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/**
 * A dependency the graph provides; node factories cast to it and pass it on. As the root node's
 * navigation-state flow factory (RootNavStateFlowFactory kind 0) it holds the providers it reads.
 */
class RulerTrackingMap(vararg deps: Any?) {
    /** The providers it is built with, in the graph's order. */
    @JvmField val deps: List<Any?> = deps.toList()
}
