package io.element.android.features.preferences.impl.analytics

/** A presenter the graph builds over two dependencies (their factories/providers), kept as given. */
class AnalyticsSettingsPresenter(@JvmField val first: Any? = null, @JvmField val second: Any? = null)
