package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory

/** The app's DateFormatterBindingContainer, as the application graph names it. */
class DateFormatterBindingContainer {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesClockMetroFactory : Factory<Any?> {
        companion object : ProvidesClockMetroFactory {
            /** The platform's clock. */
            override fun invoke(): Any? = kotlin.time.Clock.System
            val INSTANCE: ProvidesClockMetroFactory get() = this
            /** A second singleton of this merged class: the platform's locale. */
            val `INSTANCE$1`: ProvidesClockMetroFactory = ProvidesClockMetroFactory { java.util.Locale.getDefault() }
            /** A third singleton of this merged class: the platform's timezone. */
            val `INSTANCE$2`: ProvidesClockMetroFactory = ProvidesClockMetroFactory { kotlinx.datetime.TimeZone.currentSystemDefault() }
        }
    }
}
