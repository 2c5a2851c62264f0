package io.element.android.features.lockscreen.impl

/**
 * The lock screen settings.
 */
class LockScreenConfig
