package io.element.android.libraries.slashcommands.impl

// The session graph names these nested factories by their binary names.
typealias `CommandParser$MetroFactory` = CommandParser.MetroFactory
