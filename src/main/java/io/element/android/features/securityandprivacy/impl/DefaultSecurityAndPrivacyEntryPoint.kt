package io.element.android.features.securityandprivacy.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultSecurityAndPrivacyEntryPoint {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultSecurityAndPrivacyEntryPoint> {
        override fun invoke(): DefaultSecurityAndPrivacyEntryPoint = DefaultSecurityAndPrivacyEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
