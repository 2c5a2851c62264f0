package io.element.android.x.intent

// The session graph names these nested factories by their binary names.
typealias `DefaultIntentProvider$MetroFactory` = DefaultIntentProvider.MetroFactory
