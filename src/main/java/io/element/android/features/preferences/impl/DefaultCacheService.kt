package io.element.android.features.preferences.impl

import dev.zacsweers.metro.internal.Factory

/** The app's DefaultCacheService, as the application graph names it. */
class DefaultCacheService : android.app.Service() {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultCacheService()
            val INSTANCE: MetroFactory get() = this
            /** A second singleton of this merged class: its own binding. */
            // The preferences entry point.
            val `INSTANCE$1`: MetroFactory = MetroFactory { io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint() }
        }
    }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
