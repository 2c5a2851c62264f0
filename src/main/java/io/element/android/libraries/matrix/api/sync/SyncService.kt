package io.element.android.libraries.matrix.api.sync

/**
 * Keeps a session in sync with its homeserver.
 */
interface SyncService
