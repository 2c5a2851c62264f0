/*
 * An empty marker type that DefaultAnalyticsService implements.
 */
package io.element.android.services.analytics.api

interface AnalyticsService
