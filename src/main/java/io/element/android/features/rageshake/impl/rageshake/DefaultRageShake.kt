package io.element.android.features.rageshake.impl.rageshake

/**
 * Detects the shake that opens a bug report.
 */
class DefaultRageShake(
    /** The application context (its sensors). */
    @JvmField val context: Any? = null,
)
