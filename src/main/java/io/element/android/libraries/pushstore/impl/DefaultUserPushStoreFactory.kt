package io.element.android.libraries.pushstore.impl

/**
 * Gives the push store of each user.
 */
class DefaultUserPushStoreFactory(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** Provider of the preferences data store factory each user's store is made with. */
    @JvmField val dataStoreFactory: Any? = null,
)
