/*
 * The SyncService that each RustMatrixClient creates lazily, once, as its syncService.
 */
package io.element.android.libraries.matrix.impl.sync

class RustSyncService : io.element.android.libraries.matrix.api.sync.SyncService
