package io.element.android.appnav.loggedin

import dev.zacsweers.metro.internal.Factory

class LoggedInPresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Kind-less, told apart by the third dependency: the active call manager.
                if (deps.size == 10 && deps[2] is io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory) {
                    io.element.android.features.call.impl.utils.DefaultActiveCallManager(deps.toList())
                } else {
                    io.element.android.x.di.GraphBindings.pending("LoggedInPresenter", deps)
                }
            }
        }
    }
}
