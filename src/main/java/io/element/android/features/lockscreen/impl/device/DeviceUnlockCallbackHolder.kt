package io.element.android.features.lockscreen.impl.device

/**
 * Holds the callback of the device unlock.
 */
class DeviceUnlockCallbackHolder {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            // The bare object names the holder itself (the app graph's singleton binding).
            override fun invoke(): Any? = DeviceUnlockCallbackHolder()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
