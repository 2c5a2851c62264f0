package io.element.android.libraries.preferences.impl.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the app's preference data stores, one file per name under the app's files directory.
 */
class DefaultPreferencesDataStoreFactory(private val context: Context) {
    // A data store must be the only one open on its file, so each name gets one store.
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    /** The application context the stores live under. */
    val appContext: Context get() = context

    fun create(name: String): DataStore<Preferences> = stores.computeIfAbsent(name) {
        PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/$name.preferences_pb") }
    }
}
