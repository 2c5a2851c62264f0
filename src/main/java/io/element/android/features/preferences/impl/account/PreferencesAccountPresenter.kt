package io.element.android.features.preferences.impl.account

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's PreferencesAccountPresenter, as the application graph names it. */
class PreferencesAccountPresenter {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("PreferencesAccountPresenter.MetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    1 -> io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke(), deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7],
                    )
                    else -> GraphBindings.pending("PreferencesAccountPresenter.MetroFactory", deps)
                }
            }
            val INSTANCE: MetroFactory get() = this
        }
    }
}
