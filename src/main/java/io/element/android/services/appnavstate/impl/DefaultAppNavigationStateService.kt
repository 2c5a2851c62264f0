package io.element.android.services.appnavstate.impl

/**
 * The app's navigation state: follows the app's foreground state (its first provider) in the
 * app's coroutine scope (its second).
 */
class DefaultAppNavigationStateService(
    @JvmField val appForegroundStateService: Any? = null,
    @JvmField val coroutineScope: Any? = null,
)
