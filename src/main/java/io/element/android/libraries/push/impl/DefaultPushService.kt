package io.element.android.libraries.push.impl

/** The app's DefaultPushService, as the application graph names it. */
class DefaultPushService : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
