package io.element.android.features.lockscreen.impl.storage

/** Keeps the lock screen's state (PIN, failed attempts, biometric unlock) in a preferences data store. */
class PreferencesLockScreenStore(
    /** Provider of the preferences data store factory. */
    @JvmField val dataStoreFactory: Any? = null,
    /** Provider of the lock screen settings. */
    @JvmField val lockScreenConfig: Any? = null,
)
