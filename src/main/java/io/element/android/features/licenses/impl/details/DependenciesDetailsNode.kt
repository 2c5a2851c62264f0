package io.element.android.features.licenses.impl.details

/** The app's DependenciesDetailsNode, as the application graph names it. */
class DependenciesDetailsNode
