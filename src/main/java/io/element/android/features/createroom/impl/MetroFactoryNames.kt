package io.element.android.features.createroom.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultCreateRoomEntryPoint$MetroFactory` = DefaultCreateRoomEntryPoint.MetroFactory
