package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's DateFormatterBindingContainer, as the application graph names it. */
class DateFormatterBindingContainer {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesClockMetroFactory : Factory<Any?> {
        companion object : ProvidesClockMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("DateFormatterBindingContainer.ProvidesClockMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesClockMetroFactory = ProvidesClockMetroFactory { GraphBindings.pending("DateFormatterBindingContainer.ProvidesClockMetroFactory", deps) }
            val INSTANCE: ProvidesClockMetroFactory get() = this
            /** A second singleton of this merged class: its own binding. */
            val `INSTANCE$1`: ProvidesClockMetroFactory = ProvidesClockMetroFactory { GraphBindings.pending("DateFormatterBindingContainer.ProvidesClockMetroFactory INSTANCE$1", emptyArray()) }
            /** A second singleton of this merged class: its own binding. */
            val `INSTANCE$2`: ProvidesClockMetroFactory = ProvidesClockMetroFactory { GraphBindings.pending("DateFormatterBindingContainer.ProvidesClockMetroFactory INSTANCE$2", emptyArray()) }
        }
    }
}
