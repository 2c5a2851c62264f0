package io.element.android.features.enterprise.impl.remoteconfig

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultCustomMapTilerConfigProvider {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultCustomMapTilerConfigProvider> {
        override fun invoke(): DefaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProvider()

        val INSTANCE: MetroFactory get() = this
    }
}
