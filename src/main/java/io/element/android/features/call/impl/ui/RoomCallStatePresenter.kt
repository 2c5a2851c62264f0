package io.element.android.features.call.impl.ui

/**
 * Presents the state of the room's call: none, ongoing, or joined on this device.
 */
class RoomCallStatePresenter(
    /** The room (its provider) whose call is shown. */
    @JvmField val room: Any? = null,
    /** Provider of the manager of the active call. */
    @JvmField val activeCallManager: Any? = null,
    /** The session's coroutine scope factory. */
    @JvmField val sessionCoroutineScope: Any? = null,
)
