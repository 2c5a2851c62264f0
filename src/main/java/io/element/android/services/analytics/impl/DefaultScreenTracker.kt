package io.element.android.services.analytics.impl

import dev.zacsweers.metro.internal.Factory

/**
 * Tracks the screens shown for analytics.
 */
class DefaultScreenTracker(
    /** The analytics service. */
    @JvmField val analyticsService: Any? = null,
    /** The system clock. */
    @JvmField val systemClock: Any? = null,
) {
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
                    0 -> DefaultScreenTracker(deps[0], deps[1])
                    // The duration formatter over the locale change observer and the locale.
                    3 -> io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter(deps[0], deps[1])
                    // The local date and time over the clock and the timezone.
                    4 -> io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider(deps[0], deps[1])
                    // The mention formatter over the room's member profiles and room names caches.
                    5 -> io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanFormatter(deps[0], deps[1])
                    // The media optimisation config over the session preferences and the feature flags.
                    10 -> io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfig(deps[0], deps[1])
                    // The HTTP logging that follows the app's log level: the app preferences store and the logging interceptor.
                    13 -> io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore,
                        (deps[1] as dev.zacsweers.metro.Provider<*>).invoke() as okhttp3.logging.HttpLoggingInterceptor,
                    )
                    // The UnifiedPush config over the push client secret and the UnifiedPush store.
                    18 -> io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfig(deps[0], deps[1])
                    // The work manager scheduler over the work manager and the session observer.
                    21 -> io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler(deps[0], deps[1])
                    else -> throw IllegalArgumentException("DefaultScreenTracker has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
