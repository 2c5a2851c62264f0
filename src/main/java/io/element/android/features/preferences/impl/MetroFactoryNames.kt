package io.element.android.features.preferences.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultCacheService$MetroFactory` = DefaultCacheService.MetroFactory
