package io.element.android.features.migration.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultMigrationStore$MetroFactory` = DefaultMigrationStore.MetroFactory
