package io.element.android.libraries.push.impl

/** The app's DefaultPushService, as the application graph names it. */
class DefaultPushService : android.app.Service {
    /** What it pushes with (pusher subscriber, user push stores, push providers, ...), in the graph's order. */
    @JvmField var deps: List<Any?> = emptyList()

    constructor() : super()

    constructor(deps: List<Any?>) : super() {
        this.deps = deps
    }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
