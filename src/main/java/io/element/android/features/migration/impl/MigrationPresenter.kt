package io.element.android.features.migration.impl

/** The app's MigrationPresenter, as the application graph names it. */
class MigrationPresenter(
    /** The migration store factory. */
    @JvmField val migrationStore: Any? = null,
    /** The migrations to run. */
    @JvmField val migrations: Set<*> = emptySet<Any?>(),
)
