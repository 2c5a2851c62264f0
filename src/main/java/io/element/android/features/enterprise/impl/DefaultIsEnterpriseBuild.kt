package io.element.android.features.enterprise.impl

import dev.zacsweers.metro.internal.Factory

/** The app's DefaultIsEnterpriseBuild, as the application graph names it. */
class DefaultIsEnterpriseBuild {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultIsEnterpriseBuild()
            val INSTANCE: MetroFactory get() = this
            /** A second singleton of this merged class: its own binding, the session's enterprise service. */
            val `INSTANCE$1`: MetroFactory = MetroFactory { DefaultSessionEnterpriseService() }
        }
    }
}
