package io.element.android.features.lockscreen.impl

/** The app's DefaultLockScreenService, as the application graph names it. */
class DefaultLockScreenService : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
