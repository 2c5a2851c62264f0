package io.element.android.libraries.matrix.impl.permalink

// The session graph names these nested factories by their binary names.
typealias `DefaultPermalinkParser$MetroFactory` = DefaultPermalinkParser.MetroFactory
