package io.element.android.features.call.impl.receivers

/** The app's DeclineCallBroadcastReceiver, as the application graph names it. */
class DeclineCallBroadcastReceiver : android.content.BroadcastReceiver() {
    /** Set by the graph's inject. */
    lateinit var activeCallManager: Any

    /** Set by the graph's inject. */
    lateinit var appCoroutineScope: Any

    /** Asks the application's graph to inject it. */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        (context!!.applicationContext as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
