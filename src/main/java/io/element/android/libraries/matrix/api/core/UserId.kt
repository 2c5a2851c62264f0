package io.element.android.libraries.matrix.api.core

/**
 * The id of a user, such as "@alice:example.org".
 */
data class UserId(@JvmField val value: String)
