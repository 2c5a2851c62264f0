package io.element.android.services.toolbox.impl.strings

/**
 * Gives the app's strings.
 */
class AndroidStringProvider(
    /** The app's resources the strings are read from. */
    @JvmField val resources: android.content.res.Resources? = null,
)
