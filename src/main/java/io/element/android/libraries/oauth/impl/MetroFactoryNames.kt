package io.element.android.libraries.oauth.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultOAuthUrlParser$MetroFactory` = DefaultOAuthUrlParser.MetroFactory
