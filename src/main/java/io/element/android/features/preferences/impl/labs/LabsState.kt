package io.element.android.features.preferences.impl.labs

import io.element.android.libraries.featureflag.ui.model.FeatureUiModel

sealed interface LabsEvent {
    data class ToggleFeature(val feature: FeatureUiModel) : LabsEvent
}

/**
 * The labs screen: its features, and where its events go.
 */
data class LabsState(val features: List<FeatureUiModel>, val eventSink: (LabsEvent) -> Unit)
