package io.element.android.features.rageshake.impl.bugreport

/** The app's BugReportFlowNodeAssistedFactory, as the application graph names it. */
class BugReportFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
