package io.element.android.libraries.matrix.impl

/**
 * Metadata of the Rust SDK that the app is built with.
 */
class RustSdkMetadata {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = RustSdkMetadata()
            val INSTANCE: MetroFactory get() = this
            /** A second singleton of this merged class: the Rust client builder. */
            val `INSTANCE$1`: MetroFactory = MetroFactory { RustClientBuilderProvider() }
        }
    }
}
