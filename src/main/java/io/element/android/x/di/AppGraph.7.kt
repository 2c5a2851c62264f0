package io.element.android.x.di

import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.WeakReference
import com.brimelio.logs.BrimeLioLogsConfig
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import kotlinx.coroutines.CoroutineScope

interface AppGraph {
    /**
     * Wires the injected activity and application objects from the providers held here.
     */
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>,
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
        internal val defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
    ) : NodeFactoriesBindings {
        /**
         * Fills every injected field of the call activity. All factories here are created fresh on
         * each call, and the providers are only invoked, never replaced.
         */
        fun inject(activity: ElementCallActivity) {
            // This factory is passed into the analytics factory below, so it is built first.
            val buildMetaScreenTrackerFactory = DefaultScreenTracker.MetroFactory(
                providesBuildMetaProvider,
                defaultAnalyticsServiceProvider,
                9,
            )
            val analyticsServiceFactory = DefaultAnalyticsService.MetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                buildMetaScreenTrackerFactory,
                defaultActiveRoomsHolderProvider,
                1,
            )
            // A second screen-tracker factory, separate from the first, made from the analytics
            // and clock providers; only the chain uses it.
            val systemClockScreenTrackerFactory = DefaultScreenTracker.MetroFactory(
                defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                0,
            )
            val migrationStoreFactory = DefaultMigrationStore.MetroFactory(defaultJsonProvider, 2)
            // The chain takes the analytics, clock-tracker and migration factories built above, so
            // it has to come after them.
            val presenterChain = NodeChain(
                analyticsServiceFactory,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                systemClockScreenTrackerFactory,
                defaultActiveCallManagerProvider,
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                migrationStoreFactory,
                4,
            )
            // A new presenter factory is built on every call around that call's own chain, so
            // activities never share one. The casts throw ClassCastException at injection time if
            // a provider yields a different type.
            activity.presenterFactory = InstanceFactory.box_impl(CallScreenPresenter.Factory.Impl(presenterChain))
                .invoke() as CallScreenPresenter.Factory.Impl
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // Both objects are bound to the application instance, not to the activity, and are
            // newly created per injection.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(WeakReference(17, contextInstance))
            activity.buildMeta = providesBuildMetaProvider.invoke()
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            activity.consoleMessageLogger = BrimeLioLogsConfig(24)
        }

        /**
         * Each call assigns a new RustSdkMetadata instance to the application.
         */
        fun inject(application: ElementXApplication) {
            application.sdkMetadata = RustSdkMetadata()
        }
    }
}
