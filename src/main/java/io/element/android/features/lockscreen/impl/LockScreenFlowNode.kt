package io.element.android.features.lockscreen.impl

/** The app's LockScreenFlowNode, as the session graph names it (a key of its node map). */
class LockScreenFlowNode
