package io.element.android.libraries.androidutils.clipboard

/** The app's AndroidClipboardHelper, as the application graph names it. */
class AndroidClipboardHelper(
    /** The application context (its clipboard). */
    @JvmField val context: Any? = null,
)
