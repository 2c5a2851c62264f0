package io.element.android.libraries.featureflag.impl

/** The feature flags a user sets, kept in the app's preferences store; which ones apply depends on the build. */
class PreferencesFeatureFlagProvider(
    /** Provider of the build's metadata. */
    @JvmField val buildMeta: Any?,
    /** Provider of the preferences data store factory. */
    @JvmField val dataStoreFactory: Any?,
)
