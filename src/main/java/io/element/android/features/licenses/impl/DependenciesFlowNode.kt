package io.element.android.features.licenses.impl

/** The app's DependenciesFlowNode, as the application graph names it. */
class DependenciesFlowNode
