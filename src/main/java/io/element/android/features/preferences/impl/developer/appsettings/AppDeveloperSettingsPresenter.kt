package io.element.android.features.preferences.impl.developer.appsettings

/** The app developer settings: the feature flags, the intent resolver factory, the app preferences store and the build (providers/factories in the graph's order). */
class AppDeveloperSettingsPresenter(@JvmField val deps: List<Any?> = emptyList())
