package io.element.android.libraries.pushproviders.unifiedpush

/** The app's VectorUnifiedPushMessagingReceiver, as the application graph names it. */
class VectorUnifiedPushMessagingReceiver : android.content.BroadcastReceiver() {
    /** Set by the graph's inject. */
    lateinit var removedGatewayThrottler: Any

    /** Asks the application's graph to inject it. */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        (context!!.applicationContext as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
