package io.element.android.features.login.impl

import dev.zacsweers.metro.internal.Factory

/**
 * Resolves the intents that belong to the login flow.
 */
class DefaultLoginIntentResolver {
    /** Builds the login intent resolver; it is merged into [DefaultLoginEntryPoint]. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultLoginEntryPoint()
    }
}
