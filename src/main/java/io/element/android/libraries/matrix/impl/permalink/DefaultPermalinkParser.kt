package io.element.android.libraries.matrix.impl.permalink

/**
 * Parses Matrix permalinks.
 */
class DefaultPermalinkParser {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = DefaultPermalinkParser()
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { if (deps.singleOrNull() == 0) DefaultPermalinkParser() else throw IllegalArgumentException("DefaultPermalinkParser.MetroFactory has no binding for these dependencies") }
            /** The session and QR graphs write the app graph's kind-0 binding (the permalink parser) as `(false)`. */
            operator fun invoke(@Suppress("UNUSED_PARAMETER") asKind0: Boolean): MetroFactory = invoke(0)
            /** `.INSTANCE` names the other singleton binding of this merged class: the permalink builder (the graph's defaultPermalinkBuilderProvider). */
            val INSTANCE: MetroFactory = MetroFactory { DefaultPermalinkBuilder() }
        }
    }
}
