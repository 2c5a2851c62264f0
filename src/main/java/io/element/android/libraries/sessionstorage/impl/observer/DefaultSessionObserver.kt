package io.element.android.libraries.sessionstorage.impl.observer

/**
 * Tells when sessions are created or deleted.
 */
class DefaultSessionObserver
