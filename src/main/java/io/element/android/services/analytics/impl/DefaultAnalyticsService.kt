package io.element.android.services.analytics.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultAnalyticsService {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
