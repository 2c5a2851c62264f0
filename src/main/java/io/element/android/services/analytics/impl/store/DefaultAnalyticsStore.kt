package io.element.android.services.analytics.impl.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The analytics consent, kept in a data store. It has the field names of a class of
 * the HTTP library: [url] and [method] are the keys of the consent and of
 * whether it was asked, [headers] the store, [body] and [tags] the two values as flows.
 */
class DefaultAnalyticsStore {
    @JvmField var url: Preferences.Key<Boolean>? = null
    @JvmField var method: Preferences.Key<Boolean>? = null
    @JvmField var headers: DataStore<Preferences>? = null
    @JvmField var body: Flow<Boolean>? = null
    @JvmField var tags: Flow<Boolean>? = null
}
