package io.element.android.features.enterprise.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultIsEnterpriseBuild$MetroFactory` = DefaultIsEnterpriseBuild.MetroFactory
