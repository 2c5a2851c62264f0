package io.element.android.features.preferences.impl.developer.appsettings

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AppDeveloperSettingsPresenter(
    /** The four dependencies the graph builds it on, in the order it passes them. */
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
)
