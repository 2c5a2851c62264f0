package io.element.android.libraries.cryptography.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's KeyStoreSecretKeyRepository, as the application graph names it. */
class KeyStoreSecretKeyRepository {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("KeyStoreSecretKeyRepository.MetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { GraphBindings.pending("KeyStoreSecretKeyRepository.MetroFactory", deps) }
            val INSTANCE: MetroFactory get() = this
        }
    }
}
