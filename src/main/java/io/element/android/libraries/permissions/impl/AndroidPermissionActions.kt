package io.element.android.libraries.permissions.impl

/**
 * The actions taken on the app's permissions, such as opening the system settings.
 */
class AndroidPermissionActions(
    /** The application context the actions start from. */
    @JvmField val context: Any? = null,
)
