package io.element.android.libraries.roomselect.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultRoomSelectEntryPoint$MetroFactory` = DefaultRoomSelectEntryPoint.MetroFactory
