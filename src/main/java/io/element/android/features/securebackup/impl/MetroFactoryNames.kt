package io.element.android.features.securebackup.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultSecureBackupEntryPoint$MetroFactory` = DefaultSecureBackupEntryPoint.MetroFactory
