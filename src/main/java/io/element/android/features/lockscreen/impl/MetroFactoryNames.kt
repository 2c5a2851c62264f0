package io.element.android.features.lockscreen.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultLockScreenEntryPoint$MetroFactory` = DefaultLockScreenEntryPoint.MetroFactory
