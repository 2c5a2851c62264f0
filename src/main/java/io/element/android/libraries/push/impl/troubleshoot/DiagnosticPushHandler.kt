package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.internal.Factory

/** The app's DiagnosticPushHandler, as the application graph names it. */
class DiagnosticPushHandler {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DiagnosticPushHandler()
            val INSTANCE: MetroFactory get() = this
            /** A second singleton of this merged class: its own binding. */
            // The notification click handler.
            val `INSTANCE$1`: MetroFactory = MetroFactory { NotificationClickHandler() }
        }
    }
}
