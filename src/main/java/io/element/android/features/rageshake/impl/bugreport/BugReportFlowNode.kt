package io.element.android.features.rageshake.impl.bugreport

/** The app's BugReportFlowNode, as the application graph names it. */
class BugReportFlowNode
