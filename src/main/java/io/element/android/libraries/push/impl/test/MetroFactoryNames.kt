package io.element.android.libraries.push.impl.test

// The session graph names these nested factories by their binary names.
typealias `DefaultTestPush$MetroFactory` = DefaultTestPush.MetroFactory
