package io.element.android.services.toolbox.impl.sdk

import dev.zacsweers.metro.internal.Factory

/** The app's DefaultBuildVersionSdkIntProvider, as the application graph names it. */
class DefaultBuildVersionSdkIntProvider : io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultBuildVersionSdkIntProvider()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
