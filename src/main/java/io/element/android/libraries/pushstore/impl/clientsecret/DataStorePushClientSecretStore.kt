package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/**
 * Keeps the push client secrets of the sessions in a data store.
 */
class DataStorePushClientSecretStore(@JvmField val dataStoreFactory: DefaultPreferencesDataStoreFactory)
