package io.element.android.services.analytics.impl

import dev.zacsweers.metro.internal.Factory

/**
 * Tracks the screens shown for analytics.
 */
class DefaultScreenTracker {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    19 -> io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore(deps[0], deps[1])
                    6 -> io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider(deps[0], deps[1])
                    14 -> io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore(
                        deps[0],
                        (deps[1] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory,
                    )
                    22 -> io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher(deps[0], deps[1])
                    16 -> io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived(deps[0], deps[1])
                    7 -> io.element.android.libraries.indicator.impl.DefaultIndicatorService(deps[0], deps[1])
                    // The local media renderer over the text file viewer and the audio focus.
                    12 -> io.element.android.libraries.di.merged.RequestDetails(deps[0], deps[1])
                    else -> io.element.android.x.di.GraphBindings.pending("DefaultScreenTracker", deps)
                }
            }
        }
    }
}
