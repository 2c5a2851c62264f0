package io.element.android.features.call.impl.receivers

/** The app's DeclineCallBroadcastReceiver, as the application graph names it. */
class DeclineCallBroadcastReceiver : android.content.BroadcastReceiver() {
    /** Set by the graph's inject. */
    lateinit var activeCallManager: Any

    /** Set by the graph's inject. */
    lateinit var appCoroutineScope: Any

    /** Its work runs once the graph has injected it. */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {}
}
