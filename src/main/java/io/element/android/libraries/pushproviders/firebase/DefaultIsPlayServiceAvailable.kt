package io.element.android.libraries.pushproviders.firebase

/**
 * Tells whether the Play services are available for Firebase push.
 */
class DefaultIsPlayServiceAvailable(
    /** The application context. */
    @JvmField val context: Any? = null,
)
