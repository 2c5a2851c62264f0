package io.element.android.features.space.impl.root

// The session graph names these nested factories by their binary names.
typealias `SpacePresenter$MetroFactory` = SpacePresenter.MetroFactory
