package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Graph for the whole application. Impl wires every provider in its constructor, starting from the
 * single application instance it is given.
 */
interface AppGraph : NodeFactoriesBindings {
    /**
     * Kotlin runs the property initializers below from top to bottom, so a provider may only
     * reference fields declared above it. A forward reference would read null while the
     * constructor is still running. The one cycle in the graph is closed through
     * defaultGetDatabaseSizesUseCaseProvider and the init block at the end.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        private val contextInstanceProvider: Context = contextInstance

        internal val thisGraphInstance: Impl = this

        /**
         * Network monitoring, session observation, analytics, lock screen, notifications and push
         * all receive this scope provider, so it has to exist before any of them.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope> = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory)

        /**
         * The Firebase store and the UnifiedPush store both read SharedPreferences through this
         * one provider.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences> = provider(
            AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)),
        )

        /**
         * The active-notifications, displayer, channels, call manager, system-notifications and
         * full-screen-intent bindings all take this one factory object.
         */
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(
            InstanceFactory(contextInstance),
            27,
        )

        /**
         * The sync orchestrator and the pending-notifications request builder both read network
         * state from this provider.
         */
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                providesAppCoroutineScopeProvider,
                15,
            ),
        )

        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory)

        /**
         * The session observer, Matrix client factory, authentication, notifications, bug
         * reporting and several migration steps all take this store, so it is built before them.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore> = provider(
            DefaultScreenTracker.MetroFactory(
                provider(
                    DefaultIntentProvider.MetroFactory(
                        InstanceFactory(contextInstance),
                        6,
                    ),
                ),
                providesCoroutineDispatchersProvider,
                19,
            ),
        )

        /**
         * Built on the session store, so it must stay below databaseSessionStoreProvider.
         */
        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver> = provider(
            CommandParser.MetroFactory(
                databaseSessionStoreProvider,
                providesAppCoroutineScopeProvider,
                providesCoroutineDispatchersProvider,
                17,
            ),
        )

        /**
         * Feature flags, analytics, app preferences, lock screen, push data, crash data,
         * migrations and permissions all build their stores from this factory.
         */
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                26,
            ),
        )

        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory = DefaultIsEnterpriseBuild.MetroFactory

        private val providesBuildTypeProvider: Provider<BuildType> = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory)

        /**
         * Combines the context, the build type and the enterprise-build factory. The two fields
         * just above exist to feed this binding and must stay above it.
         */
        internal val providesBuildMetaProvider: Provider<BuildMeta> = provider(
            AppBindingContainer.ProvidesBuildMetaMetroFactory(
                InstanceFactory(contextInstance),
                providesBuildTypeProvider,
                defaultIsEnterpriseBuildProvider,
            ),
        )

        /**
         * Kept as a plain factory. Navigation state, sync orchestration, lock screen, call event
         * resolution and the active call manager all take it.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            10,
        )

        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService> = provider(
            RetrofitFactory.MetroFactory(
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                18,
            ),
        )

        internal val defaultJsonProvider: Provider<DefaultJsonProvider> = provider(DefaultJsonProvider.MetroFactory)

        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory =
            AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * SetFactory.Builder(0, 1) declares no single-element providers and one collection
         * provider, which matches the single addCollectionProvider call below. Keep both counts in
         * step with the adds.
         */
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService> = provider(
            IntentResolver.MetroFactory(
                SetFactory.Builder<Any>(0, 1)
                    .apply {
                        // A collection provider contributes all of its elements to the set at
                        // once, rather than being added as one element.
                        addCollectionProvider(
                            DefaultTestPush.MetroFactory(
                                DefaultScreenTracker.MetroFactory(
                                    providesBuildMetaProvider,
                                    defaultPreferencesDataStoreFactoryProvider,
                                    6,
                                ),
                                9,
                            ),
                        )
                    }
                    .build(),
                providesBuildMetaProvider,
                singleton(),
                7,
            ),
        )

        /**
         * This field and the one below hold two distinct shared instances of the same factory
         * class. This one goes to the Matrix client factory and the Element Classic connection;
         * the other goes only to the bug reporter. Swapping the INSTANCE suffixes swaps what each
         * consumer receives.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory.`INSTANCE$1`

        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory.INSTANCE

        /**
         * Derived from build meta. The client factory, the OkHttp client and the bug reporter all
         * read this user-agent provider.
         */
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider> = provider(
            DefaultOAuthUrlParser.MetroFactory(
                providesBuildMetaProvider,
                20,
            ),
        )

        /**
         * Takes the session observer, so it must stay below defaultSessionObserverProvider.
         */
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler> = provider(
            DefaultScreenTracker.MetroFactory(
                provider(
                    DefaultIntentProvider.MetroFactory(
                        InstanceFactory(contextInstance),
                        9,
                    ),
                ),
                defaultSessionObserverProvider,
                21,
            ),
        )

        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory = DefaultSystemClock.MetroFactory

        /**
         * Also passed directly to a migration step, apart from its use in session paths.
         */
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory =
            AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Session paths are built from the base directory and the cache directory. Authentication
         * and the enterprise service both read them.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            providesBaseDirectoryProvider,
            providesCacheDirectoryProvider,
            11,
        )

        /**
         * Built from the application resources. The OAuth redirect URL, notification creation,
         * notification channels, event resolvers and error state all share this string provider.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(
            AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance)),
            15,
        )

        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            androidStringProvider,
            0,
        )

        /**
         * An empty placeholder that the analytics set below receives before its real target
         * exists. It only gets a delegate in the init block, so nothing built during property
         * initialization may call get() on it. It breaks this cycle: analytics -> this delegate ->
         * matrixSessionCacheProvider -> analytics.
         */
        private val defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<Any> = DelegateFactory()

        /**
         * The set holds two single providers, hence Builder(2, 0). Through the delegate above,
         * analytics can depend on the session cache even though matrixSessionCacheProvider is
         * declared later and itself takes this provider.
         */
        internal val defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService> = provider(
            DefaultAnalyticsService.MetroFactory(
                SetFactory.Builder<Any>(2, 0)
                    .apply {
                        addProvider(
                            DefaultTestPush.MetroFactory(
                                IntentResolver.MetroFactory(
                                    InstanceFactory(contextInstance),
                                    providesBuildMetaProvider,
                                    DefaultOAuthRedirectUrlProvider.MetroFactory(
                                        providesBuildMetaProvider,
                                        10,
                                    ),
                                    16,
                                ),
                                14,
                            ),
                        )
                        // Receives the still-empty delegate. This works only as long as the
                        // factory keeps the delegate and resolves it later, not while the graph is
                        // being constructed.
                        addProvider(
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(contextInstance),
                                providesBuildMetaProvider,
                                defaultGetDatabaseSizesUseCaseProvider,
                                defaultAppNavigationStateServiceProvider,
                                16,
                            ),
                        )
                    }
                    .build(),
                DefaultOAuthRedirectUrlProvider.MetroFactory(
                    defaultPreferencesDataStoreFactoryProvider,
                    9,
                ),
                providesAppCoroutineScopeProvider,
                defaultSessionObserverProvider,
                0,
            ),
        )

        /**
         * Needs analytics, feature flags and the work scheduler, so it sits below all three. The
         * enterprise service, authentication and the session cache are then built on top of it.
         */
        private val rustMatrixClientFactoryProvider: RustMatrixClientFactory.MetroFactory = RustMatrixClientFactory.MetroFactory(
            providesCacheDirectoryProvider,
            providesAppCoroutineScopeProvider,
            providesCoroutineDispatchersProvider,
            databaseSessionStoreProvider,
            defaultUserAgentProvider,
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                19,
            ),
            defaultSystemClockProvider,
            defaultAnalyticsServiceProvider,
            defaultFeatureFlagServiceProvider,
            rustClientBuilderProvider,
            defaultWorkManagerSchedulerProvider,
        )

        /**
         * The inner factory combines session paths with the client factory, and the outer one adds
         * JSON. Authentication, notification channels, the bug-report URL, account providers and
         * the Firebase gateway all take this field.
         */
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            RetrofitFactory.MetroFactory(
                sessionPathsFactoryProvider,
                rustMatrixClientFactoryProvider,
                10,
            ),
            defaultJsonProvider,
            2,
        )

        /**
         * Depends on session paths, dispatchers, the session store, the client factory, the
         * enterprise service and feature flags, which are all declared above.
         */
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService> = provider(
            RoomListDataSource.MetroFactory(
                sessionPathsFactoryProvider,
                providesCoroutineDispatchersProvider,
                databaseSessionStoreProvider,
                rustMatrixClientFactoryProvider,
                DefaultScreenTracker.MetroFactory(
                    providesBuildMetaProvider,
                    defaultOAuthRedirectUrlProvider,
                    8,
                ),
                defaultEnterpriseServiceProvider,
                defaultFeatureFlagServiceProvider,
            ),
        )

        /**
         * The sync orchestrator factory is created once here and wrapped in InstanceFactory, so
         * every consumer receives that same factory object. The session cache also takes
         * defaultAnalyticsServiceProvider; the init block completes that loop.
         */
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache> = provider(
            MatrixSessionCache.MetroFactory(
                rustMatrixAuthenticationServiceProvider,
                InstanceFactory(
                    SyncOrchestrator.Factory.Impl(
                        SyncOrchestrator.MetroFactory(
                            providesAppForegroundStateServiceProvider,
                            defaultNetworkMonitorProvider,
                            providesCoroutineDispatchersProvider,
                            defaultAnalyticsServiceProvider,
                        ),
                    ),
                ),
                defaultAnalyticsServiceProvider,
                0,
            ),
        )

        /**
         * The logging interceptor, notification channels, the account provider data source and
         * account history saving all share this app preferences store.
         */
        private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
            providesBuildMetaProvider,
            defaultPreferencesDataStoreFactoryProvider,
            14,
        )

        /**
         * Takes the app preferences store, so it must stay below
         * defaultAppPreferencesStoreProvider.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor> = provider(
            DefaultScreenTracker.MetroFactory(
                defaultAppPreferencesStoreProvider,
                provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory),
                13,
            ),
        )

        /**
         * Combines the user agent with the dynamic logging interceptor. The image loader, Retrofit
         * and the bug reporter all take this one client provider.
         */
        internal val providesOkHttpClientProvider: Provider<OkHttpClient> = provider(
            RetrofitFactory.MetroFactory(
                DefaultOAuthUrlParser.MetroFactory(
                    defaultUserAgentProvider,
                    19,
                ),
                dynamicHttpLoggingInterceptorProvider,
                13,
            ),
        )

        /**
         * Built from the OkHttp client provider and the session observer, both declared above.
         */
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder> = provider(
            RetrofitFactory.MetroFactory(
                SendQueues.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesOkHttpClientProvider,
                    26,
                ),
                defaultSessionObserverProvider,
                12,
            ),
        )

        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory = DefaultBuildVersionSdkIntProvider.MetroFactory

        /**
         * Takes the SDK level provider. Notification creation, the drawer, the call manager and
         * conversations all reuse this bitmap loader.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            defaultBuildVersionSdkIntProvider,
            2,
        )

        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService> = provider(DefaultCurrentCallService.MetroFactory)

        /**
         * Shared by the active call manager and the notifiable event resolver, and built on the
         * session cache.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
            androidStringProvider,
            providesAppForegroundStateServiceProvider,
            matrixSessionCacheProvider,
            14,
        )

        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory =
            LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8,
        )

        /**
         * A shared factory instance, unlike the key repository below, which is created here with
         * argument 0. The biometric manager and the PIN code manager take the same pair of
         * providers, so both work against the same key repository provider.
         */
        private val aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory = KeyStoreSecretKeyRepository.MetroFactory.INSTANCE

        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository> = provider(KeyStoreSecretKeyRepository.MetroFactory(0))

        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager> = provider(
            RoomDetailsEditPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                preferencesLockScreenStoreProvider,
                providesLockScreenConfigProvider,
                aESEncryptionDecryptionServiceProvider,
                keyStoreSecretKeyRepositoryProvider,
                providesAppCoroutineScopeProvider,
                1,
            ),
        )

        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager> = provider(
            CommandParser.MetroFactory(
                keyStoreSecretKeyRepositoryProvider,
                aESEncryptionDecryptionServiceProvider,
                preferencesLockScreenStoreProvider,
                2,
            ),
        )

        /**
         * Takes both the PIN code manager and the biometric manager, so it must stay below them.
         */
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService> = provider(
            RoomListDataSource.MetroFactory(
                providesLockScreenConfigProvider,
                preferencesLockScreenStoreProvider,
                defaultPinCodeManagerProvider,
                providesAppCoroutineScopeProvider,
                defaultSessionObserverProvider,
                providesAppForegroundStateServiceProvider,
                defaultBiometricAuthenticatorManagerProvider,
            ),
        )

        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesNotificationManagerCompatProvider,
            23,
        )

        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            providesNotificationManagerCompatProvider,
            3,
        )

        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels> = provider(
            DefaultActiveLiveLocationShareManager.MetroFactory(
                providesNotificationManagerCompatProvider,
                androidStringProvider,
                InstanceFactory(contextInstance),
                defaultEnterpriseServiceProvider,
                defaultAppPreferencesStoreProvider,
            ),
        )

        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            0,
        )

        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesBuildMetaProvider,
            25,
        )

        /**
         * Each of the five nested DefaultAcceptInvite factories is a separate object. They share
         * the action ids, strings and clock providers. The drawer manager and the push service
         * both take this creator.
         */
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory = LoggedInPresenter.MetroFactory(
            InstanceFactory(contextInstance),
            defaultNotificationChannelsProvider,
            androidStringProvider,
            providesBuildMetaProvider,
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                defaultIntentProvider,
                defaultSystemClockProvider,
                notificationActionIdsProvider,
                10,
            ),
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                notificationActionIdsProvider,
                androidStringProvider,
                defaultSystemClockProvider,
                12,
            ),
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                notificationActionIdsProvider,
                androidStringProvider,
                defaultSystemClockProvider,
                13,
            ),
            defaultNotificationBitmapLoaderProvider,
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                notificationActionIdsProvider,
                androidStringProvider,
                defaultSystemClockProvider,
                11,
            ),
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                notificationActionIdsProvider,
                androidStringProvider,
                defaultSystemClockProvider,
                14,
            ),
        )

        /**
         * Depends on the lock screen service, the session cache and the image loader, so it must
         * follow them. The notification creator is passed in three times within the nested
         * factories.
         */
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager> = provider(
            HomePresenter.MetroFactory(
                defaultNotificationDisplayerProvider,
                RootPresenter.MetroFactory(
                    defaultNotificationDisplayerProvider,
                    DefaultAnalyticsService.MetroFactory(
                        defaultNotificationCreatorProvider,
                        IntentResolver.MetroFactory(
                            defaultNotificationBitmapLoaderProvider,
                            androidStringProvider,
                            defaultNotificationCreatorProvider,
                            12,
                        ),
                        DefaultScreenTracker.MetroFactory(
                            androidStringProvider,
                            defaultNotificationCreatorProvider,
                            15,
                        ),
                        defaultActiveNotificationsProvider,
                    ),
                    defaultEnterpriseServiceProvider,
                    databaseSessionStoreProvider,
                    defaultAnalyticsServiceProvider,
                    4,
                ),
                defaultAppNavigationStateServiceProvider,
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultImageLoaderHolderProvider,
                defaultActiveNotificationsProvider,
                defaultLockScreenServiceProvider,
                defaultSessionObserverProvider,
            ),
        )

        /**
         * Must follow the drawer manager, because the nested CommandParser factory takes it. The
         * session cache is read here both directly and through the two nested factories.
         */
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager> = provider(
            LoggedInPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                providesAppCoroutineScopeProvider,
                CommandParser.MetroFactory(
                    matrixSessionCacheProvider,
                    defaultNotificationDrawerManagerProvider,
                    defaultCallNotificationEventResolverProvider,
                    15,
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultNotificationBitmapLoaderProvider,
                    1,
                ),
                providesNotificationManagerCompatProvider,
                matrixSessionCacheProvider,
                defaultCurrentCallServiceProvider,
                providesAppForegroundStateServiceProvider,
                defaultImageLoaderHolderProvider,
                defaultSystemClockProvider,
            ),
        )

        private val defaultActiveRoomsHolderProvider = provider(DefaultActiveRoomsHolder.MetroFactory)

        /**
         * Wraps the active call manager. The notification result processor takes this entry point.
         */
        internal val defaultElementCallEntryPointProvider: SendQueues.MetroFactory = SendQueues.MetroFactory(
            InstanceFactory(contextInstance),
            defaultActiveCallManagerProvider,
            1,
        )

        private val liveLocationSharingCoordinatorProvider = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSystemClockProvider,
                7,
            ),
        )

        private val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory> = provider(
            IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSessionObserverProvider,
                1,
            ),
        )

        private val defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
            defaultNotificationDrawerManagerProvider,
            providesAppCoroutineScopeProvider,
            16,
        )

        private val notificationClickHandlerProvider = provider(DiagnosticPushHandler.MetroFactory.`INSTANCE$1`)

        private val defaultFetchPushForegroundServiceManagerProvider = provider(
            DefaultIntentProvider.MetroFactory(
                InstanceFactory(contextInstance),
                2,
            ),
        )

        /**
         * The push history service and the push data store both use this one push database
         * provider.
         */
        private val providesPushDatabaseProvider: Provider<PushDatabaseImpl> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                28,
            ),
        )

        private val defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(
            providesPushDatabaseProvider,
            defaultSystemClockProvider,
            InstanceFactory(contextInstance),
            17,
        )

        private val fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultSystemClockProvider,
            24,
        )

        internal val defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                1,
            ),
        )

        /**
         * These three fields take three distinct shared instances of the same factory class. Which
         * instance goes into which field decides what the timezone, locale and clock fields
         * supply.
         */
        private val providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`

        private val providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`

        private val providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE

        /**
         * Takes the locale change observer, so it stays below defaultLocaleChangeObserverProvider.
         */
        internal val dateFormattersProvider: Provider<DateFormatters> = provider(
            DefaultOAuthUrlParser.MetroFactory(
                defaultLocaleChangeObserverProvider,
                9,
            ),
        )

        /**
         * Combines the clock and the timezone. The day formatter and the push data store chain
         * take it.
         */
        private val localDateTimeProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
            providesClockProvider,
            providesTimezoneProvider,
            4,
        )

        internal val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            localDateTimeProvider,
            dateFormattersProvider,
            9,
        )

        /**
         * Nests a chain of date formatters built on the fields above. The battery optimization
         * store, the push handler and the push service all take this store.
         */
        internal val defaultPushDataStoreProvider: LoginModePresenter.MetroFactory = LoginModePresenter.MetroFactory(
            providesPushDatabaseProvider,
            RootPresenter.MetroFactory(
                LoginModePresenter.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider,
                    defaultDateFormatterDayProvider,
                    5,
                ),
                CommandParser.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider,
                    11,
                ),
                defaultDateFormatterDayProvider,
                DefaultScreenTracker.MetroFactory(
                    localDateTimeProvider,
                    dateFormattersProvider,
                    1,
                ),
                DefaultScreenTracker.MetroFactory(
                    localDateTimeProvider,
                    dateFormattersProvider,
                    2,
                ),
                2,
            ),
            providesCoroutineDispatchersProvider,
            defaultPreferencesDataStoreFactoryProvider,
            9,
        )

        internal val defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultPushDataStoreProvider,
            27,
        )

        /**
         * The push handler, the pusher subscriber, the result processor and the push service all
         * share this user push store factory.
         */
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory> = provider(
            IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultPreferencesDataStoreFactoryProvider,
                6,
            ),
        )

        /**
         * Takes the call entry point and the event-received handler, so it must follow both. The
         * push handler takes this processor.
         */
        internal val defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor> = provider(
            HomePresenter.MetroFactory(
                defaultPushHistoryServiceProvider,
                defaultMutableBatteryOptimizationStoreProvider,
                fallbackNotificationFactoryProvider,
                defaultUserPushStoreFactoryProvider,
                DefaultAcceptInvite.MetroFactory(
                    defaultActiveNotificationsProvider,
                    defaultNotificationDisplayerProvider,
                    InstanceFactory(contextInstance),
                    androidStringProvider,
                ),
                defaultOnNotifiableEventReceivedProvider,
                defaultElementCallEntryPointProvider,
                defaultNotificationChannelsProvider,
                providesAppCoroutineScopeProvider,
            ),
        )

        private val diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler> = provider(DiagnosticPushHandler.MetroFactory.INSTANCE)

        private val dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            6,
        )

        internal val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(
            dataStorePushClientSecretStoreProvider,
            13,
        )

        /**
         * The request builder factory is created once and wrapped in InstanceFactory, so every
         * push handler receives the same factory object.
         */
        internal val defaultPushHandlerProvider = provider(
            DefaultPushHandler.MetroFactory(
                DefaultOAuthUrlParser.MetroFactory(
                    defaultPushDataStoreProvider,
                    26,
                ),
                defaultPushClientSecretProvider,
                providesBuildMetaProvider,
                diagnosticPushHandlerProvider,
                defaultPushHistoryServiceProvider,
                defaultUserPushStoreFactoryProvider,
                defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                defaultWorkManagerSchedulerProvider,
                InstanceFactory(
                    DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(
                        UserProfileNode.MetroFactory(
                            defaultBuildVersionSdkIntProvider,
                            defaultNetworkMonitorProvider,
                            defaultFeatureFlagServiceProvider,
                        ),
                    ),
                ),
                defaultNotificationResultProcessorProvider,
                providesCoroutineDispatchersProvider,
            ),
        )

        /**
         * Shared by the Firebase contribution and the UnifiedPush unregister use case.
         */
        internal val defaultPusherSubscriberProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
            providesBuildMetaProvider,
            defaultPushClientSecretProvider,
            defaultUserPushStoreFactoryProvider,
            13,
        )

        internal val defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultEnterpriseServiceProvider,
            29,
        )

        /**
         * Reads the SharedPreferences provider that the UnifiedPush store also uses.
         */
        private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            providesSharedPreferencesProvider,
            4,
        )

        /**
         * Retrofit is built on the shared OkHttp client and JSON provider.
         */
        private val retrofitFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            DefaultOAuthUrlParser.MetroFactory(
                providesOkHttpClientProvider,
                18,
            ),
            defaultJsonProvider,
            0,
        )

        private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            providesSharedPreferencesProvider,
            5,
        )

        private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            3,
        )

        private val endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler> = provider(EndpointRegistrationHandler.MetroFactory)

        private val defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(
            InstanceFactory(contextInstance),
            sharedPreferencesUnifiedPushStoreProvider,
            defaultPusherSubscriberProvider,
            18,
        )

        /**
         * Builder(2, 0) matches the two single providers added below, one per push mechanism.
         * Because the results are gathered into a set, two contributions that yield equal objects
         * end up as one element.
         */
        internal val defaultPushServiceProvider = provider(
            HomePresenter.MetroFactory(
                DefaultTestPush.MetroFactory(
                    DefaultTestPush.MetroFactory(
                        DefaultOAuthUrlParser.MetroFactory(
                            retrofitFactoryProvider,
                            28,
                        ),
                        11,
                    ),
                    0,
                ),
                defaultUserPushStoreFactoryProvider,
                SetFactory.Builder<Any>(2, 0)
                    .apply {
                        // Built from the Firebase store, the pusher subscriber, the Play-services
                        // availability check and the Firebase gateway.
                        addProvider(
                            RootNavStateFlowFactory.MetroFactory(
                                sharedPreferencesFirebaseStoreProvider,
                                defaultPusherSubscriberProvider,
                                defaultIsPlayServiceAvailableProvider,
                                RetrofitFactory.MetroFactory(
                                    DefaultOAuthRedirectUrlProvider.MetroFactory(
                                        defaultIsPlayServiceAvailableProvider,
                                        2,
                                    ),
                                    DefaultOAuthRedirectUrlProvider.MetroFactory(
                                        defaultIsPlayServiceAvailableProvider,
                                        3,
                                    ),
                                    16,
                                ),
                                defaultFirebaseGatewayProvider,
                                4,
                            ),
                        )
                        // Built from endpoint registration, the unregister use case, the push
                        // client secret and the UnifiedPush store.
                        addProvider(
                            NotificationTest.MetroFactory(
                                DefaultIntentProvider.MetroFactory(
                                    InstanceFactory(contextInstance),
                                    4,
                                ),
                                IgnoredUsersTest.MetroFactory(
                                    InstanceFactory(contextInstance),
                                    endpointRegistrationHandlerProvider,
                                    4,
                                ),
                                defaultUnregisterUnifiedPushUseCaseProvider,
                                defaultPushClientSecretProvider,
                                sharedPreferencesUnifiedPushStoreProvider,
                                DefaultScreenTracker.MetroFactory(
                                    defaultPushClientSecretProvider,
                                    sharedPreferencesUnifiedPushStoreProvider,
                                    18,
                                ),
                            ),
                        )
                    }
                    .build(),
                DefaultOAuthUrlParser.MetroFactory(
                    defaultUserPushStoreFactoryProvider,
                    22,
                ),
                defaultSessionObserverProvider,
                dataStorePushClientSecretStoreProvider,
                defaultPushDataStoreProvider,
                defaultMutableBatteryOptimizationStoreProvider,
                LoginModePresenter.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    defaultNotificationCreatorProvider,
                    defaultNotificationDisplayerProvider,
                    databaseSessionStoreProvider,
                    10,
                ),
            ),
        )

        private val unifiedPushRemovedGatewayThrottlerProvider = provider(
            DefaultOAuthRedirectUrlProvider.MetroFactory(
                providesAppCoroutineScopeProvider,
                5,
            ),
        )

        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory = DefaultMigrationStore.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            29,
        )

        private val defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            defaultEnterpriseServiceProvider,
            databaseSessionStoreProvider,
            26,
        )

        private val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                20,
            ),
        )

        private val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesBuildMetaProvider,
            15,
        )

        /**
         * Takes the shared OkHttp client, the user agent, the session store, the session cache and
         * the SDK metadata instance. The log files remover is built on top of it.
         */
        internal val defaultBugReporterProvider = provider(
            DefaultBugReporter.MetroFactory(
                InstanceFactory(contextInstance),
                providesAppCoroutineScopeProvider,
                defaultScreenshotHolderProvider,
                preferencesCrashDataStoreProvider,
                providesCoroutineDispatchersProvider,
                providesOkHttpClientProvider,
                defaultUserAgentProvider,
                databaseSessionStoreProvider,
                providesBuildMetaProvider,
                defaultBugReporterUrlProvider,
                rustSdkMetadataProvider,
                matrixSessionCacheProvider,
                rustTracingServiceProvider,
            ),
        )

        /**
         * Built on the bug reporter. The first migration takes it, and the migration set also
         * takes it separately.
         */
        internal val defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultBugReporterProvider,
            1,
        )

        internal val appMigration01Provider: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(
            defaultLogFilesRemoverProvider,
            7,
        )

        // The same store factory instance feeds both arguments.
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory =
            DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1).let { storeFactory ->
                RetrofitFactory.MetroFactory(
                    storeFactory,
                    DefaultTestPush.MetroFactory(storeFactory, 1),
                    1,
                )
            }

        /**
         * Builder(10, 0) matches the ten addProvider calls below. Adding or removing a migration
         * means changing this count as well.
         */
        internal val migrationPresenterProvider = provider(
            RetrofitFactory.MetroFactory(
                DefaultMigrationStore.MetroFactory(
                    defaultPreferencesDataStoreFactoryProvider,
                    0,
                ),
                SetFactory.Builder<Any>(10, 0)
                    .apply {
                        // appMigration01Provider is passed in here inside a DefaultMigrationStore
                        // factory, and it is also contributed on its own at the end of this list.
                        // These are two separate contributions.
                        addProvider(DefaultMigrationStore.MetroFactory(appMigration01Provider, 21))
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultSessionPreferencesStoreFactoryProvider, 19))
                        addProvider(DefaultMigrationStore.MetroFactory(defaultAnnouncementServiceProvider, 23))
                        addProvider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 16))
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, matrixSessionCacheProvider, 22))
                        addProvider(DefaultMigrationStore.MetroFactory(defaultLogFilesRemoverProvider, 22))
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultWorkManagerSchedulerProvider, 23))
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesBaseDirectoryProvider, 20))
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesCacheDirectoryProvider, 21))
                        addProvider(appMigration01Provider)
                    }
                    .build(),
                7,
            ),
        )

        internal val defaultSeenInvitesStoreFactoryProvider = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSessionObserverProvider,
                3,
            ),
        )

        internal val deviceUnlockCallbackHolderProvider = provider(DeviceUnlockCallbackHolder.MetroFactory)

        /**
         * Takes the enterprise service, the app preferences store and the app scope. The account
         * history step below takes it.
         */
        private val accountProviderDataSourceProvider: Provider<AccountProviderDataSource> = provider(
            CommandParser.MetroFactory(
                defaultEnterpriseServiceProvider,
                defaultAppPreferencesStoreProvider,
                providesAppCoroutineScopeProvider,
                3,
            ),
        )

        /**
         * Uses the same client builder instance as the Matrix client factory, plus the
         * authentication service.
         */
        private val defaultElementClassicConnectionProvider = provider(
            DefaultAnalyticsService.MetroFactory(
                DefaultAudioFocus.MetroFactory(
                    InstanceFactory(contextInstance),
                    27,
                ),
                providesAppCoroutineScopeProvider,
                rustMatrixAuthenticationServiceProvider,
                DefaultOAuthUrlParser.MetroFactory(
                    rustClientBuilderProvider,
                    14,
                ),
            ),
        )

        private val defaultCacheServiceProvider = provider(DefaultCacheService.MetroFactory)

        private val defaultSystemNotificationsEnabledProvider = provider(
            DefaultMigrationStore.MetroFactory(
                providesNotificationManagerCompatProvider,
                26,
            ),
        )

        private val defaultRageShakeProvider: Provider<DefaultRageShake> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                19,
            ),
        )

        private val androidClipboardHelperProvider = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                25,
            ),
        )

        private val defaultDateTimeObserverProvider = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                28,
            ),
        )

        private val defaultDurationFormatterProvider = provider(
            DefaultScreenTracker.MetroFactory(
                defaultLocaleChangeObserverProvider,
                providesLocaleProvider,
                3,
            ),
        )

        private val providesSnackbarDispatcherProvider = provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory)

        private val defaultEmojibaseProvider = provider(
            MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstance),
                providesCoroutineDispatchersProvider,
                providesAppCoroutineScopeProvider,
                11,
            ),
        )

        private val fullScreenIntentPermissionsPresenterProvider = provider(
            RootPresenter.MetroFactory(
                defaultBuildVersionSdkIntProvider,
                DefaultIntentProvider.MetroFactory(
                    InstanceFactory(contextInstance),
                    11,
                ),
                providesBuildMetaProvider,
                providesNotificationManagerCompatProvider,
                defaultPreferencesDataStoreFactoryProvider,
                3,
            ),
        )

        private val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow> = provider(DefaultOAuthActionFlow.MetroFactory)

        private val defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            21,
        )

        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultPermissionsStoreProvider,
                29,
            ),
        )

        internal val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory = DefaultPermalinkParser.MetroFactory(0)

        /**
         * The media repo factory is created once and wrapped in InstanceFactory, so each resolver
         * receives the same factory object. Also takes the call event resolver, which the active
         * call manager uses too.
         */
        internal val defaultNotifiableEventResolverProvider = provider(
            HomePresenter.MetroFactory(
                androidStringProvider,
                matrixSessionCacheProvider,
                InstanceFactory(
                    DefaultNotificationMediaRepo.Factory.Impl(
                        StartChatFlowNode.MetroFactory(providesCacheDirectoryProvider),
                    ),
                ),
                InstanceFactory(contextInstance),
                defaultPermalinkParserProvider,
                defaultCallNotificationEventResolverProvider,
                fallbackNotificationFactoryProvider,
                defaultFeatureFlagServiceProvider,
                databaseSessionStoreProvider,
            ),
        )

        /**
         * Depends on the lock screen service, the session cache and the image loader, which are
         * all declared above.
         */
        internal val defaultNotificationConversationServiceProvider = provider(
            PreferencesAccountPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                defaultIntentProvider,
                defaultNotificationBitmapLoaderProvider,
                matrixSessionCacheProvider,
                defaultImageLoaderHolderProvider,
                defaultLockScreenServiceProvider,
                defaultSessionObserverProvider,
                providesAppCoroutineScopeProvider,
                1,
            ),
        )

        internal val defaultAnalyticsColdStartWatcherProvider = provider(
            DefaultScreenTracker.MetroFactory(
                defaultAnalyticsServiceProvider,
                providesAppCoroutineScopeProvider,
                22,
            ),
        )

        private val defaultAppErrorStateServiceProvider = provider(
            DefaultOAuthRedirectUrlProvider.MetroFactory(
                androidStringProvider,
                11,
            ),
        )

        private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory = DefaultMigrationStore.MetroFactory(
            defaultBugReporterUrlProvider,
            28,
        )

        /**
         * Takes the rageshake, a preferences-backed store and the feature-availability check, in
         * that order.
         */
        private val defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
            defaultRageShakeProvider,
            DefaultOAuthUrlParser.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                2,
            ),
            defaultRageshakeFeatureAvailabilityProvider,
            6,
        )

        private val defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
            defaultIsEnterpriseBuildProvider,
            defaultEnterpriseServiceProvider,
            10,
        )

        private val androidFileSizeFormatterProvider = SendQueues.MetroFactory(
            InstanceFactory(contextInstance),
            defaultBuildVersionSdkIntProvider,
            21,
        )

        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )

        /**
         * The permissions presenter factory is created once and wrapped in InstanceFactory, so the
         * local network gate always receives this same object.
         */
        private val factoryProvider = InstanceFactory(
            DefaultPermissionsPresenter.Factory.Impl(
                NotLoggedInFlowNode.MetroFactory(
                    defaultPermissionsStoreProvider,
                    VideoCompressor.MetroFactory(
                        InstanceFactory(contextInstance),
                        25,
                    ),
                ),
            ),
        )

        /**
         * Combines the permission state provider, the SDK level and the presenter factory above.
         * The login mode presenter below takes this gate.
         */
        private val localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(
            IntentResolver.MetroFactory(
                RoomListFiltersPresenter.MetroFactory(1),
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                10,
            ),
            factoryProvider,
            5,
        )

        /**
         * Takes the local network gate and the account history saver, so it must stay below both.
         */
        private val loginModePresenterProvider = LoginModePresenter.MetroFactory(
            defaultOAuthActionFlowProvider,
            rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0,
        )

        /**
         * Runs after every property initializer above because it is the last member. If it were
         * moved higher, matrixSessionCacheProvider would still be null when the delegate is set.
         * The delegate is set exactly once, and the graph can only be used after the constructor
         * returns.
         */
        init {
            // The delegate depends on matrixSessionCacheProvider, which is built after the delegate was handed out.
            DelegateFactory.setDelegate(
                defaultGetDatabaseSizesUseCaseProvider,
                DefaultOAuthUrlParser.MetroFactory(
                    matrixSessionCacheProvider,
                    13,
                ),
            )
        }
    }
}
