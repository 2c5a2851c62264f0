package io.element.android.libraries.troubleshoot.impl

/** The app's TroubleshootNotificationsNode, as the session graph names it (a key of its node map). */
class TroubleshootNotificationsNode
