package io.element.android.libraries.androidutils.json

/**
 * Gives the JSON (de)serializer.
 */
class DefaultJsonProvider {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultJsonProvider()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
