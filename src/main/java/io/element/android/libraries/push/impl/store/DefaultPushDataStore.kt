package io.element.android.libraries.push.impl.store

/**
 * The stored push settings.
 */
class DefaultPushDataStore
