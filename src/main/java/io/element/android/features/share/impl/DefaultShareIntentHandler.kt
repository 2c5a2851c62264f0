package io.element.android.features.share.impl

/**
 * Handles the content other apps share with the app.
 */
class DefaultShareIntentHandler
