package io.element.android.x.di

// The session graph names these nested factories by their binary names.
typealias `AppBindingContainer$ProvidesCacheDirectoryMetroFactory` = AppBindingContainer.ProvidesCacheDirectoryMetroFactory
typealias `DefaultRoomGraphFactory$MetroFactory` = DefaultRoomGraphFactory.MetroFactory
