package io.element.android.features.share.impl

/**
 * Handles the content other apps share with the app.
 */
class DefaultShareIntentHandler(
    /** The application context (its provider) the shared content is read with. */
    @JvmField val context: Any? = null,
)
