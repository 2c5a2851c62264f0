package io.element.android.features.logout.impl.direct

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultDirectLogoutView {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultDirectLogoutView> {
        override fun invoke(): DefaultDirectLogoutView = DefaultDirectLogoutView()

        val INSTANCE: MetroFactory get() = this
    }
}
