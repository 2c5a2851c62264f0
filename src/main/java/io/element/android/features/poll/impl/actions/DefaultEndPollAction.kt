package io.element.android.features.poll.impl.actions

import io.element.android.services.analytics.api.AnalyticsService

/**
 * Ends a poll.
 */
class DefaultEndPollAction(@JvmField val analyticsService: AnalyticsService)
