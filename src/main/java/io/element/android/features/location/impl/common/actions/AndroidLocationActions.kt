package io.element.android.features.location.impl.common.actions

/** Opens a location in another app and the location settings of the device. */
class AndroidLocationActions(
    /** The application context. */
    @JvmField val context: Any? = null,
)
