package io.element.android.features.lockscreen.impl.unlock

/** Unlocks the app with the PIN code or, where it is set up, biometrics. */
class PinUnlockHelper(
    /** Provider of the biometric authenticator manager. */
    @JvmField val biometricAuthenticatorManager: Any? = null,
    /** Provider of the PIN code manager. */
    @JvmField val pinCodeManager: Any? = null,
)
