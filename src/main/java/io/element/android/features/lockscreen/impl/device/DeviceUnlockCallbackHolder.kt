package io.element.android.features.lockscreen.impl.device

/**
 * Holds the callback of the device unlock.
 */
class DeviceUnlockCallbackHolder
