package io.element.android.services.analytics.impl.watchers

/** Watches the app's cold start and reports it to the analytics service, in the app scope. */
class DefaultAnalyticsColdStartWatcher(
    /** Provider of the analytics service. */
    @JvmField val analyticsService: Any? = null,
    /** Provider of the app coroutine scope. */
    @JvmField val appCoroutineScope: Any? = null,
)
