package io.element.android.libraries.push.impl.notifications

/** The app's TestNotificationReceiver, as the application graph names it. */
class TestNotificationReceiver : android.content.BroadcastReceiver() {
    /** Set by the graph's inject. */
    lateinit var notificationClickHandler: Any

    /** Asks the application's graph to inject it. */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        (context!!.applicationContext as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
