package io.element.android.libraries.oauth.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultOAuthActionFlow {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultOAuthActionFlow()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
