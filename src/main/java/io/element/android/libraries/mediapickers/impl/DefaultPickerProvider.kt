package io.element.android.libraries.mediapickers.impl

/**
 * Gives the pickers that choose media, files and camera shots.
 */
class DefaultPickerProvider(
    /** The application context the pickers are launched from. */
    @JvmField val context: Any? = null,
)
