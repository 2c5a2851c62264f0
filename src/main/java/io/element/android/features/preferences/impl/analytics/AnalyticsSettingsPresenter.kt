package io.element.android.features.preferences.impl.analytics

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AnalyticsSettingsPresenter(
    /** The two dependencies the graph builds it on, in the order it passes them. */
    @JvmField val first: Any?,
    @JvmField val second: Any? = null,
)
