package io.element.android.libraries.featureflag.ui.model

/**
 * A feature flag as the labs screen lists it.
 */
data class FeatureUiModel(val key: String, val title: String, val isEnabled: Boolean)
