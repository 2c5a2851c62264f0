package io.element.android.features.lockscreen.impl.di

import dev.zacsweers.metro.internal.Factory

/** The app's LockScreenConfigBindingContainer, as the application graph names it. */
class LockScreenConfigBindingContainer {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesLockScreenConfigMetroFactory : Factory<Any?> {
        companion object : ProvidesLockScreenConfigMetroFactory {
            override fun invoke(): Any? = io.element.android.features.lockscreen.impl.LockScreenConfig()
            val INSTANCE: ProvidesLockScreenConfigMetroFactory get() = this
        }
    }
}
