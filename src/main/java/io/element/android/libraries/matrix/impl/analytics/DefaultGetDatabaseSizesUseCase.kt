package io.element.android.libraries.matrix.impl.analytics

/**
 * Reads the sizes of the session databases.
 */
class DefaultGetDatabaseSizesUseCase(@JvmField val sessionStore: Lazy<*>)
