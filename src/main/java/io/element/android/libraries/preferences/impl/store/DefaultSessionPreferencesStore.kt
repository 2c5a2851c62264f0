package io.element.android.libraries.preferences.impl.store

/**
 * The settings of the session.
 */
class DefaultSessionPreferencesStore
