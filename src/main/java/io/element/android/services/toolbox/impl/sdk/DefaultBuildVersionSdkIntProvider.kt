package io.element.android.services.toolbox.impl.sdk

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's DefaultBuildVersionSdkIntProvider, as the application graph names it. */
class DefaultBuildVersionSdkIntProvider : io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultBuildVersionSdkIntProvider()
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { GraphBindings.pending("DefaultBuildVersionSdkIntProvider.MetroFactory", deps) }
            val INSTANCE: MetroFactory get() = this
        }
    }
}
