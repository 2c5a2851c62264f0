package io.element.android.libraries.troubleshoot.impl.history

/** The app's PushHistoryNode, as the session graph names it (a key of its node map). */
class PushHistoryNode
