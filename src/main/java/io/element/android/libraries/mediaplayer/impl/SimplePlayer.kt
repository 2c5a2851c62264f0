package io.element.android.libraries.mediaplayer.impl

/**
 * Plays media, in the app context it is built with.
 */
class SimplePlayer(@JvmField val context: android.content.Context)
