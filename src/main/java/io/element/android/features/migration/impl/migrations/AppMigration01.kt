package io.element.android.features.migration.impl.migrations

/**
 * The first migration of the app's data.
 */
class AppMigration01
