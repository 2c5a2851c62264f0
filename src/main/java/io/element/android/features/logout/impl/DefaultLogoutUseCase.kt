package io.element.android.features.logout.impl

import androidx.room.concurrent.FileLock
import coil3.ComponentRegistry
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** Names the graph factories nested in it. */
class DefaultLogoutUseCase {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { product(deps) }

            /** The binding the kind names, built on the two dependencies passed before it. */
            private fun product(deps: Array<out Any?>): Any? {
                val kind = deps.last() as Int
                return when (kind) {
                    1 -> AnalyticsOptInPresenter(deps[0], deps[1])
                    12 -> AnalyticsSettingsPresenter(deps[0], deps[1])
                    13 -> FileLock(kind, deps[0], deps[1])
                    7, 24, 27 -> ReportRoomPresenter(kind, deps[0], deps[1])
                    28 -> ComponentRegistry.Builder(deps[0], deps[1], null, null, null)
                    19, 20, 21, 22, 23 -> io.element.android.features.migration.impl.migrations.SessionStoreMigration(deps.last() as Int, deps[0], deps[1])
                    10 -> io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl(deps[0], deps[1])
                    3 -> io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModePresenter(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke(), (deps[1] as dev.zacsweers.metro.Provider<*>).invoke(),
                    )
                    // The QR code scan presenter: the login manager and the dispatchers.
                    14 -> io.element.android.appnav.root.RootPresenter(deps[0], deps[1], null, null, kind)
                    // The bug-report URL provider: the enterprise service and the session store.
                    26 -> io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider(deps[0], deps[1])
                    // The room list's summary factory: the date formatter and the latest-event formatter.
                    4 -> io.element.android.features.home.impl.datasource.RoomListRoomSummaryFactory(deps[0], deps[1])
                    // The live location store: the data store factory and this session's id.
                    6 -> io.element.android.features.location.impl.live.LiveLocationStore(deps[0], deps[1])
                    // The lock screen store: the data store factory and the lock screen settings.
                    8 -> io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore(deps[0], deps[1])
                    // The PIN unlock helper: the biometric manager and the PIN code manager.
                    9 -> io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper(deps[0], deps[1])
                    // Saving an account provider to history: the account provider data source and the app preferences store.
                    11 -> io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory(deps[0], deps[1])
                    // The custom reaction presenter (space graph): the emojibase provider and the recent emojis getter.
                    15 -> io.element.android.features.messages.impl.customreaction.CustomReactionPresenter(deps[0], deps[1])
                    else -> throw IllegalArgumentException("DefaultLogoutUseCase has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
