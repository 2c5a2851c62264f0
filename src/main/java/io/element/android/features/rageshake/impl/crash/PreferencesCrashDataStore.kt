package io.element.android.features.rageshake.impl.crash

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/**
 * Keeps whether the app crashed, in a data store.
 */
class PreferencesCrashDataStore(@JvmField val dataStoreFactory: DefaultPreferencesDataStoreFactory)
