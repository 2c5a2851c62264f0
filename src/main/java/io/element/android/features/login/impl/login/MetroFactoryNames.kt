package io.element.android.features.login.impl.login

// The session graph names these nested factories by their binary names.
typealias `LoginModePresenter$MetroFactory` = LoginModePresenter.MetroFactory
