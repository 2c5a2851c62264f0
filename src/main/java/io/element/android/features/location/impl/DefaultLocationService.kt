package io.element.android.features.location.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The location service, over the app context; node factories only cast to it and pass it on so far. */
class DefaultLocationService(@JvmField val context: Context) {
    /** The graph's binding for it, over the provider of the app context. */
    class MetroFactory(private val context: Provider<*>) : Factory<DefaultLocationService> {
        override fun invoke(): DefaultLocationService = DefaultLocationService(context() as Context)
    }
}
