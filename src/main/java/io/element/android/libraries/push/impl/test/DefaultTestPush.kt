package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.internal.Factory

class DefaultTestPush {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
