package io.element.android.libraries.permissions.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/**
 * Keeps which permissions were asked for, in a data store.
 */
class DefaultPermissionsStore(@JvmField val dataStoreFactory: DefaultPreferencesDataStoreFactory)
