package io.element.android.libraries.push.impl.notifications

/** The app's NotificationBroadcastReceiver, as the application graph names it. */
class NotificationBroadcastReceiver : android.content.BroadcastReceiver() {
    /** Set by the graph's inject. */
    lateinit var notificationBroadcastReceiverHandler: Any

    /** Asks the application's graph to inject it. */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        (context!!.applicationContext as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
