package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultFtueService {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { GraphBindings.pending("DefaultFtueService", deps) }
        }
    }
}
