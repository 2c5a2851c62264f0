package io.element.android.libraries.matrix.impl.room.alias

// The session graph names these nested factories by their binary names.
typealias `DefaultRoomAliasHelper$MetroFactory` = DefaultRoomAliasHelper.MetroFactory
