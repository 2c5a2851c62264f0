package io.element.android.libraries.core.coroutine

/**
 * The coroutine dispatchers the app runs its work on.
 */
class CoroutineDispatchers
