package io.element.android.features.location.impl.common.userlocation

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Makes the state of the user's own location for the location screens, over the app context. */
class DefaultUserLocationStateFactory(@JvmField val context: Context) {
    /** The graph's binding for it, over the provider of the app context. */
    class MetroFactory(private val context: Provider<*>) : Factory<DefaultUserLocationStateFactory> {
        override fun invoke(): DefaultUserLocationStateFactory = DefaultUserLocationStateFactory(context() as Context)
    }
}
