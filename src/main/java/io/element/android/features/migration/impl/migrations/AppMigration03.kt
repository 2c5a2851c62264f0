package io.element.android.features.migration.impl.migrations

/**
 * A merged class: the app migrations, kind picks which.
 */
class AppMigration03(@JvmField val kind: Int, @JvmField val dependency: Any?)
