package io.element.android.services.toolbox.impl.systemclock

import dev.zacsweers.metro.internal.Factory

/** The app's DefaultSystemClock, as the application graph names it. */
class DefaultSystemClock : io.element.android.services.toolbox.api.systemclock.SystemClock {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultSystemClock()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
