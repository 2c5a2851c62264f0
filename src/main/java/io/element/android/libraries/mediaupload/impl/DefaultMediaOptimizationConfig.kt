package io.element.android.libraries.mediaupload.impl

/** Tells how media are optimised before upload: from the session's preferences and the feature flags. */
class DefaultMediaOptimizationConfig(
    /** The session preferences store. */
    @JvmField val sessionPreferencesStore: Any? = null,
    /** The feature flag service. */
    @JvmField val featureFlagService: Any? = null,
)
