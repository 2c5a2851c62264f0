package io.element.android.features.preferences.impl.account

import dev.zacsweers.metro.internal.Factory

/** The app's PreferencesAccountPresenter, as the application graph names it. */
class PreferencesAccountPresenter {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    1 -> io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke(), deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7],
                    )
                    else -> throw IllegalArgumentException("PreferencesAccountPresenter.MetroFactory has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
