package io.element.android.services.toolbox.impl.sdk

// The session graph names these nested factories by their binary names.
typealias `DefaultBuildVersionSdkIntProvider$MetroFactory` = DefaultBuildVersionSdkIntProvider.MetroFactory
