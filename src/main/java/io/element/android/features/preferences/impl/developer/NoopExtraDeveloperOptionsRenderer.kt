package io.element.android.features.preferences.impl.developer

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class NoopExtraDeveloperOptionsRenderer {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = NoopExtraDeveloperOptionsRenderer()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
