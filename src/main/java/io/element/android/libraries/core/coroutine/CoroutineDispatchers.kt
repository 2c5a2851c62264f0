package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs its work on.
 */
class CoroutineDispatchers(
    /** Where disk and database work runs. */
    val io: CoroutineDispatcher = Dispatchers.IO,
)
