package io.element.android.features.login.impl.login

import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter

/** Presents how the user signs in to the chosen account provider (OAuth or password), behind the local network permission gate. */
class LoginModePresenter(
    /** Provider of the OAuth action flow. */
    @JvmField val oAuthActionFlow: Any? = null,
    /** Provider of the authentication service. */
    @JvmField val authenticationService: Any? = null,
    /** The local network permission gate factory. */
    @JvmField val localNetworkPermissionGate: Any? = null,
    /** The account provider history saver factory. */
    @JvmField val saveAccountProviderToHistory: Any? = null,
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the dependencies passed before it.
                when (val kind = deps.last()) {
                    1 -> RootPresenter(deps[0], deps[1], deps[2], deps[3], kind as Int)
                    // The mention span updater over the mention span formatter and theme and the room's member and name caches.
                    11 -> io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater(deps[0], deps[1], deps[2], deps[3])
                    4 -> io.element.android.features.rageshake.impl.bugreport.BugReportPresenter(deps.copyOf(deps.size - 1).toList())
                    3 -> io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter(deps.copyOf(deps.size - 1).toList())
                    // The login mode presenter: the OAuth action flow, the authentication service, the local network gate and the history saver.
                    0 -> LoginModePresenter(deps[0], deps[1], deps[2], deps[3])
                    // The push data store: the push database, the date formatter, the dispatchers and the data store factory.
                    9 -> io.element.android.libraries.push.impl.store.DefaultPushDataStore(deps[0], deps[1], deps[2], deps[3])
                    else -> throw IllegalArgumentException("LoginModePresenter has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
