package io.element.android.x.intent

import dev.zacsweers.metro.internal.Factory

/**
 * Builds the app's intents.
 */
class DefaultIntentProvider {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
