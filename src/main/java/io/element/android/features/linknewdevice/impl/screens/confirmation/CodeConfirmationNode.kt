package io.element.android.features.linknewdevice.impl.screens.confirmation

/** The app's CodeConfirmationNode, as the session graph names it (a key of its node map). */
class CodeConfirmationNode
