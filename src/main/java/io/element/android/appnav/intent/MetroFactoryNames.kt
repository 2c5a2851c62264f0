package io.element.android.appnav.intent

// The session graph names these nested factories by their binary names.
typealias `IntentResolver$MetroFactory` = IntentResolver.MetroFactory
