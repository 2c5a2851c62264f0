package io.element.android.appnav.loggedin

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService

/**
 * Resends the queued messages of the session when the network is back.
 */
class SendQueues(@JvmField val matrixClient: RustMatrixClient, @JvmField val syncService: RustSyncService)
