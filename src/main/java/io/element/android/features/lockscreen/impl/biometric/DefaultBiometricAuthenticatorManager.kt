package io.element.android.features.lockscreen.impl.biometric

/** Manages the biometric unlock of the lock screen. */
class DefaultBiometricAuthenticatorManager(
    /** What it unlocks with (context, lock-screen store, lock-screen config, encryption service, secret-key repository, app scope), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
