package io.element.android.services.analytics.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultScreenTracker$MetroFactory` = DefaultScreenTracker.MetroFactory
