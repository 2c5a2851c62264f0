package io.element.android.features.call.impl.utils

import dev.zacsweers.metro.internal.Factory

/** The app's DefaultCurrentCallService, as the application graph names it. */
class DefaultCurrentCallService : android.app.Service() {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultCurrentCallService()
            val INSTANCE: MetroFactory get() = this
        }
    }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
