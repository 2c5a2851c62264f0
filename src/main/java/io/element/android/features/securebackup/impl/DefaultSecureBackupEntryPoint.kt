package io.element.android.features.securebackup.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultSecureBackupEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultSecureBackupEntryPoint> {
        override fun invoke(): DefaultSecureBackupEntryPoint = DefaultSecureBackupEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
