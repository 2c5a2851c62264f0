package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.coroutines.flow.StateFlow

/**
 * The client of a logged-in session.
 */
interface MatrixClient {
    val userProfile: StateFlow<MatrixUser>
}
