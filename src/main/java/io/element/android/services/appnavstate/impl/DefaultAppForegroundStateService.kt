package io.element.android.services.appnavstate.impl

/** The app's DefaultAppForegroundStateService, as the application graph names it. */
class DefaultAppForegroundStateService : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
