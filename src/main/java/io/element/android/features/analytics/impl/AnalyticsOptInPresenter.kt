package io.element.android.features.analytics.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AnalyticsOptInPresenter(
    /** The two dependencies the graph builds it on, in the order it passes them. */
    @JvmField val first: Any?,
    @JvmField val second: Any?,
)
