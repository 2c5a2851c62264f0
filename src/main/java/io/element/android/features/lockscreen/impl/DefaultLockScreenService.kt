package io.element.android.features.lockscreen.impl

/** The app's DefaultLockScreenService, as the application graph names it. */
class DefaultLockScreenService : android.app.Service {
    /**
     * What it locks with, in the graph's order: lock-screen config, lock-screen store, PIN code
     * manager, app scope, session observer, foreground state and biometric authenticator manager.
     */
    @JvmField var deps: List<Any?> = emptyList()

    constructor() : super()

    constructor(deps: List<Any?>) : super() {
        this.deps = deps
    }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
