package io.element.android.features.lockscreen.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultLockScreenEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultLockScreenEntryPoint> {
        override fun invoke(): DefaultLockScreenEntryPoint = DefaultLockScreenEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
