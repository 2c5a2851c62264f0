package io.element.android.appnav.root

// The session graph names these nested factories by their binary names.
typealias `RootPresenter$MetroFactory` = RootPresenter.MetroFactory
