package io.element.android.features.preferences.impl.developer

// The session graph names these nested factories by their binary names.
typealias `NoopExtraDeveloperOptionsRenderer$MetroFactory` = NoopExtraDeveloperOptionsRenderer.MetroFactory
