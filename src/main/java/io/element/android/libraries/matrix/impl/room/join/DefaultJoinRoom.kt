package io.element.android.libraries.matrix.impl.room.join

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Joins a room.
 */
class DefaultJoinRoom(@JvmField val client: RustMatrixClient, @JvmField val analyticsService: AnalyticsService)
