package io.element.android.features.analytics.impl

/** Asks the user to opt in to analytics: the build (its provider) names the app, the analytics service records the choice. */
class AnalyticsOptInPresenter(@JvmField val buildMeta: Any? = null, @JvmField val analyticsService: Any? = null)
