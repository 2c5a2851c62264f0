package io.element.android.libraries.pushproviders.firebase

/** The app's VectorFirebaseMessagingService, as the application graph names it. */
class VectorFirebaseMessagingService : android.app.Service() {
    /** Set by the graph's inject. */
    lateinit var coroutineScope: Any

    /** Set by the graph's inject. */
    lateinit var fetchPushForegroundServiceManager: Any

    /** Set by the graph's inject. */
    lateinit var firebaseNewInstallationIdHandler: Any

    /** Set by the graph's inject. */
    lateinit var pushHandler: Any

    /** Set by the graph's inject. */
    lateinit var pushParser: Any

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null

    override fun onCreate() {
        super.onCreate()
        (application as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
