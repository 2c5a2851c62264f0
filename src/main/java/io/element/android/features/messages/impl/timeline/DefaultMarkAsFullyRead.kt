package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient

/**
 * Marks a room as fully read.
 */
class DefaultMarkAsFullyRead(@JvmField val matrixClient: RustMatrixClient, @JvmField val dispatchers: CoroutineDispatchers)
