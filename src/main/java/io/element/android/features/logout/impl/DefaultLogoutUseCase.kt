package io.element.android.features.logout.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultLogoutUseCase {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    10 -> io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl(deps[0], deps[1])
                    else -> io.element.android.x.di.GraphBindings.pending("DefaultLogoutUseCase", deps)
                }
            }
        }
    }
}
