package io.element.android.libraries.permissions.impl

import android.content.Context

/**
 * Tells the state of the runtime permissions.
 */
class DefaultPermissionStateProvider(@JvmField val context: Context, @JvmField val permissionsStore: DefaultPermissionsStore)
