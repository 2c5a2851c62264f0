package io.element.android.features.migration.impl.migrations

/**
 * The app migrations that go over the stored sessions (the graph's merged factory kinds 19 to 23):
 * [kind] picks which, each over the session store and one more dependency (their providers).
 */
class SessionStoreMigration(@JvmField val kind: Int, @JvmField val sessionStore: Any?, @JvmField val dependency: Any?)
