package io.element.android.x.di

import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import coil3.ComponentRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import io.sentry.util.LoadClass
import kotlinx.coroutines.CoroutineScope
import okio.ByteString
import retrofit2.Retrofit

/**
 * Container for the Impl graph below; the graph itself holds the provider fields and the accessor
 * and inject methods.
 */
interface AppGraph {

    /**
     * Every provider field is lateinit, so calling any accessor or inject method before the
     * matching field is assigned throws UninitializedPropertyAccessException. Each call resolves
     * its dependencies again through the providers.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        /**
         * Internal fields can be read and assigned from elsewhere in the module. Private ones are
         * only reachable through the methods of this class.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        private lateinit var defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
        internal lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        internal lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        internal lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        private lateinit var defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory
        internal lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private lateinit var defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
        private lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>

        /**
         * A new FeedbackApi is built on every call, so callers never share one instance. Its
         * scopes come from whatever the build-meta provider yields at call time.
         */
        fun platformService(): FeedbackApi {
            val meta = providesBuildMetaProvider.invoke()
            val api = FeedbackApi()
            api.scopes = meta
            return api
        }

        /**
         * The provider's result is cast to the concrete store type. If the factory yields anything
         * else, this throws ClassCastException at the call site rather than at wiring time.
         */
        fun preferencesCrashDataStore(): PreferencesCrashDataStore {
            return preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore
        }

        fun preferencesStore(): DefaultAppPreferencesStore {
            return defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
        }

        fun snackbarDispatcher(): SnackbarDispatcher {
            return providesSnackbarDispatcherProvider.invoke()
        }

        fun tracingService(): RustTracingService {
            return rustTracingServiceProvider.invoke() as RustTracingService
        }

        /**
         * Providers, not resolved instances, are handed to both factories and to the builder.
         * Creating those dependencies is therefore deferred until the presenter needs them. Each
         * inject call builds fresh factories.
         */
        fun inject(activity: PinUnlockActivity) {
            // The trailing int selects which merged factory variant is built.
            val sessionFactory = DefaultLogoutUseCase.MetroFactory(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
                0,
            )
            val lockFactory = DefaultLogoutUseCase.MetroFactory(
                defaultBiometricAuthenticatorManagerProvider,
                defaultPinCodeManagerProvider,
                9,
            )
            // Arguments are positional. Swapping the two manager providers, or the two factories,
            // changes what the builder receives without a type error when the provider types
            // coincide.
            val builder = ComponentRegistry.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                sessionFactory,
                providesAppCoroutineScopeProvider,
                lockFactory,
            )
            activity.presenterFactory =
                InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke() as PinUnlockPresenter.Factory.Impl
            // The fields below are each resolved independently, so a failing cast on one leaves
            // the earlier fields already assigned.
            activity.lockScreenService = defaultLockScreenServiceProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
        }

        /**
         * Both fields come straight from providers, and the app-wide scope is the same provider
         * used by the other injected components.
         */
        fun inject(receiver: DeclineCallBroadcastReceiver) {
            receiver.activeCallManager = defaultActiveCallManagerProvider.invoke()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(activity: IncomingCallActivity) {
            activity.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            activity.activeCallManager = defaultActiveCallManagerProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
            activity.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * The notification creator is not taken from a provider. A new one is built per injection
         * from the application context and the current build meta.
         */
        fun inject(service: LiveLocationSharingService) {
            service.coordinator = liveLocationSharingCoordinatorProvider.invoke()
            val meta = providesBuildMetaProvider.invoke()
            service.notificationCreator = PlatformAutofillManagerImpl(contextInstance, meta)
            service.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            service.appForegroundStateService =
                providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            service.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(receiver: NotificationBroadcastReceiver) {
            // All dependencies are resolved into locals first, so any cast failure throws before
            // the receiver's handler is assigned. The receiver then keeps its previous state.
            val scope = providesAppCoroutineScopeProvider.invoke()
            val clientProvider = matrixSessionCacheProvider.invoke() as MatrixClientProvider
            val sessionPreferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider.invoke()
            val notificationDrawerManager = defaultNotificationDrawerManagerProvider.invoke()
            val actionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            // A fresh clock is created here for each injection; the system-clock factory field is
            // not used.
            val clock = DefaultSystemClock()
            val onNotifiableEventReceived =
                defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            // The argument is passed through unchanged; its meaning is defined by LoadClass.
            val loadClass = LoadClass(29)
            val activeRoomsHolder = defaultActiveRoomsHolderProvider.invoke()
            // Arguments are positional and must stay in this exact order. Reordering two of the
            // same static type would compile but wire them into the wrong slots.
            receiver.notificationBroadcastReceiverHandler = Uploader(
                scope,
                clientProvider,
                sessionPreferencesStoreFactory,
                notificationDrawerManager,
                actionIds,
                clock,
                onNotifiableEventReceived,
                stringProvider,
                loadClass,
                activeRoomsHolder,
            )
        }

        fun inject(receiver: TestNotificationReceiver) {
            receiver.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        /**
         * Every provider result is resolved and cast before any field of the service is written. A
         * failing cast therefore leaves the service untouched.
         */
        fun inject(service: VectorFirebaseMessagingService) {
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber
            val sessionStore = databaseSessionStoreProvider.invoke()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider.invoke()
            val clientProvider = matrixSessionCacheProvider.invoke() as MatrixClientProvider
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore
            val gatewayProvider = defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            // The installation-id handler is assembled by assigning each resolved dependency to
            // its own property. The assignments are independent of one another, so their order has
            // no effect.
            val installationIdHandler = Retrofit()
            installationIdHandler.serviceMethodCache = pusherSubscriber
            installationIdHandler.callFactory = sessionStore
            installationIdHandler.baseUrl = userPushStoreFactory
            installationIdHandler.converterFactories = clientProvider
            installationIdHandler.callAdapterFactories = firebaseStore
            installationIdHandler.callbackExecutor = gatewayProvider
            service.firebaseNewInstallationIdHandler = installationIdHandler
            // A new parser instance is created per injection rather than resolved from the graph.
            service.pushParser = ByteString.Companion()
            service.pushHandler = defaultPushHandlerProvider.invoke()
            // Typed as the interface, so only that contract is visible to the service.
            val manager: FetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            service.fetchPushForegroundServiceManager = manager
            service.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }
    }
}
