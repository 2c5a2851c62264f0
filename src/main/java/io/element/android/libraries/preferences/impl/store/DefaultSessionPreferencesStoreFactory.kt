package io.element.android.libraries.preferences.impl.store

/** The app's DefaultSessionPreferencesStoreFactory, as the application graph names it. */
class DefaultSessionPreferencesStoreFactory
