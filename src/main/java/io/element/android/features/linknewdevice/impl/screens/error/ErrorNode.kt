package io.element.android.features.linknewdevice.impl.screens.error

/** The app's ErrorNode, as the session graph names it (a key of its node map). */
class ErrorNode
