package io.element.android.features.logout.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultLogoutUseCase$MetroFactory` = DefaultLogoutUseCase.MetroFactory
