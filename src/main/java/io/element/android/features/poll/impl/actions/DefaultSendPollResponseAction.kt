package io.element.android.features.poll.impl.actions

import io.element.android.services.analytics.api.AnalyticsService

/**
 * Sends an answer to a poll.
 */
class DefaultSendPollResponseAction(@JvmField val analyticsService: AnalyticsService)
