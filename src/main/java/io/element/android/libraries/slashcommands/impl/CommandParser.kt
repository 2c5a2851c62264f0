package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class CommandParser {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    13 -> io.element.android.libraries.push.impl.DefaultPusherSubscriber(deps[0], deps[1], deps[2])
                    3 -> io.element.android.features.login.impl.accountprovider.AccountProviderDataSource(deps[0], deps[1], deps[2])
                    else -> io.element.android.x.di.GraphBindings.pending("CommandParser", deps)
                }
            }
        }
    }
}
