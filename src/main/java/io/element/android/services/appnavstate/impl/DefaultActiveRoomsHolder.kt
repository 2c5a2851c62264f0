package io.element.android.services.appnavstate.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultActiveRoomsHolder {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            /** The bare object names the active-rooms holder's binding (the app graph's defaultActiveRoomsHolderProvider). */
            override fun invoke(): Any? = DefaultActiveRoomsHolder()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
