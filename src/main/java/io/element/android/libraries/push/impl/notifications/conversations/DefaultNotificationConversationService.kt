package io.element.android.libraries.push.impl.notifications.conversations

/**
 * Keeps the notification conversations (shortcuts) of the signed-in sessions: built on the app
 * context, the intent provider, the notification bitmap loader, the session cache, the image
 * loader holder, the lock screen service, the session observer and the app's coroutine scope.
 */
class DefaultNotificationConversationService(
    @JvmField val context: Any? = null,
    @JvmField val intentProvider: Any? = null,
    @JvmField val bitmapLoader: Any? = null,
    @JvmField val matrixClientProvider: Any? = null,
    @JvmField val imageLoaderHolder: Any? = null,
    @JvmField val lockScreenService: Any? = null,
    @JvmField val sessionObserver: Any? = null,
    @JvmField val coroutineScope: Any? = null,
)
