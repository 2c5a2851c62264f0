package io.element.android.libraries.matrix.impl

/** Searches the users of the session's client. */
class MatrixUserRepository(
    /** The session's client. */
    @JvmField val client: Any? = null,
    /** The user search binding over the same client (DefaultIntentProvider kind 8). */
    @JvmField val dataSource: Any? = null,
)
