package io.element.android.features.location.impl.live.service

/** The app's LiveLocationSharingService, as the application graph names it. */
class LiveLocationSharingService : android.app.Service() {
    /** Set by the graph's inject. */
    lateinit var appCoroutineScope: Any

    /** Set by the graph's inject. */
    lateinit var appForegroundStateService: Any

    /** Set by the graph's inject. */
    lateinit var appPreferencesStore: Any

    /** Set by the graph's inject. */
    lateinit var coordinator: Any

    /** Set by the graph's inject. */
    lateinit var notificationCreator: Any

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null

    override fun onCreate() {
        super.onCreate()
        (application as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
