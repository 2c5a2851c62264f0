package io.element.android.features.rageshake.impl.screenshot

/** The app's DefaultScreenshotHolder, as the application graph names it. */
class DefaultScreenshotHolder(
    /** The application context (the screenshot's file). */
    @JvmField val context: Any? = null,
)
