package io.element.android.features.logout.impl.direct

// The session graph names these nested factories by their binary names.
typealias `DefaultDirectLogoutView$MetroFactory` = DefaultDirectLogoutView.MetroFactory
