package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.logout.impl.LogoutPresenter

/** Names the graph factories nested in it. */
class CommandParser {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the three dependencies passed before it.
                when (val kind = deps.last()) {
                    2 -> DefaultPinCodeManager(deps[0], deps[1], deps[2])
                    3 -> AccountProviderDataSource(deps[0], deps[1], deps[2])
                    6, 7, 10 -> LogoutPresenter(deps[0], deps[1], deps[2], kind as Int)
                    13 -> io.element.android.libraries.push.impl.DefaultPusherSubscriber(deps[0], deps[1], deps[2])
                    17 -> io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver(deps[0], deps[1], deps[2])
                    3 -> io.element.android.features.login.impl.accountprovider.AccountProviderDataSource(deps[0], deps[1], deps[2])
                    // The media-preview config migration: media preview service, app preferences store, session scope.
                    1 -> com.caverock.androidsvg.SVG(deps[0], deps[1], deps[2], 1)
                    // The timeline's pillification helper: mention spans, permalink parser, members' profiles.
                    4 -> io.element.android.features.messages.impl.utils.DefaultTextPillificationHelper(deps[0], deps[1], deps[2])
                    // The session's settings store, from the store factory for the session id, in the session scope.
                    12 -> ((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory)
                        .get((deps[1] as dev.zacsweers.metro.Provider<*>).invoke(), (deps[2] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The call event resolver: strings, app foreground state, session cache.
                    14 -> io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver(deps[0], deps[1], deps[2])
                    else -> throw IllegalArgumentException("CommandParser has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
