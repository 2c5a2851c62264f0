package io.element.android.appnav.session

// The session graph names these nested factories by their binary names.
typealias `MatrixSessionCache$MetroFactory` = MatrixSessionCache.MetroFactory
