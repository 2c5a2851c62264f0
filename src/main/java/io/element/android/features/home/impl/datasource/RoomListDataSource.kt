package io.element.android.features.home.impl.datasource

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's RoomListDataSource, as the application graph names it. */
class RoomListDataSource {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("RoomListDataSource.MetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Kind-less: the first dependency tells the bindings apart.
                if (deps.firstOrNull() is io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory) {
                    io.element.android.features.lockscreen.impl.DefaultLockScreenService(deps.toList())
                } else {
                    GraphBindings.pending("RoomListDataSource.MetroFactory", deps)
                }
            }
            val INSTANCE: MetroFactory get() = this
            /** A second singleton of this merged class: its own binding. */
            val `INSTANCE$1`: MetroFactory = MetroFactory { GraphBindings.pending("RoomListDataSource.MetroFactory INSTANCE$1", emptyArray()) }
            /** A second singleton of this merged class: its own binding. */
            val `INSTANCE$2`: MetroFactory = MetroFactory { GraphBindings.pending("RoomListDataSource.MetroFactory INSTANCE$2", emptyArray()) }
        }
    }
}
