package io.element.android.features.licenses.impl

/** The app's DependenciesFlowNodeAssistedFactory, as the application graph names it. */
class DependenciesFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
