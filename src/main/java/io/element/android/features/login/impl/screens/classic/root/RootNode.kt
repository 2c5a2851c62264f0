package io.element.android.features.login.impl.screens.classic.root

/** The app's RootNode, as the application graph names it. */
class RootNode
