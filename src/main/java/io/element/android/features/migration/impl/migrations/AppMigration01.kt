package io.element.android.features.migration.impl.migrations

/**
 * The first migration of the app's data.
 */
class AppMigration01(
    /** The OAuth URL parser factory it rewrites stored data with. */
    @JvmField val dependency: Any? = null,
)
