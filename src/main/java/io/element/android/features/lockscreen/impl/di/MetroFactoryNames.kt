package io.element.android.features.lockscreen.impl.di

// The session graph names these nested factories by their binary names.
typealias `LockScreenConfigBindingContainer$ProvidesLockScreenConfigMetroFactory` = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
