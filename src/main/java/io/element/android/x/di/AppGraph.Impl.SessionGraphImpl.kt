package io.element.android.x.di

import coil3.ComponentRegistry
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.provider
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

// Session-scoped graph: wires the providers built from the matrix client and the enclosing app graph.
// The trailing integer passed to a shared factory class selects which binding that factory produces.
internal class SessionGraphImpl(
        internal val appGraphImpl: AppGraph.Impl,
        internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    /**
     * Every field below is a `val` assigned exactly once in `init`. The `internal` ones typed
     * `Provider<...>` are read from outside this class; the rest are only used to build other
     * bindings here.
     */
    private val matrixClientInstanceProvider: RustMatrixClient
    /**
     * Holds the graph itself as a binding value. It is assigned in `init`, so it refers to this
     * object while its other fields may still be unassigned.
     */
    private val thisGraphInstance: SessionGraphImpl
    /**
     * Most providers take the session's client through a fresh
     * `InstanceFactory(matrixClientInstance)`. Each of those wrappers returns the same client
     * object, so consumers share one client even though the wrappers differ.
     */
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory
    internal val sendQueuesProvider: Provider<SendQueues>
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
    private val providesSessionIdProvider: VideoCompressor.MetroFactory
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    internal val defaultFtueServiceProvider: Provider<DefaultFtueService>
    private val localDateTimeProvider: DefaultScreenTracker.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    private val androidStringProvider: DefaultTestPush.MetroFactory
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    private val defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    private val roomListRoomSummaryFactoryProvider: DefaultLogoutUseCase.MetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
    internal val roomListDataSourceProvider: Provider<RoomListDataSource>
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler>
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler>
    internal val liveLocationStoreProvider: Provider<LiveLocationStore>
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager>
    private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore>
    internal val mentionSpanThemeProvider: Provider<MentionSpanTheme>
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
    private val directLogoutPresenterProvider: SendQueues.MetroFactory
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
    private val defaultPickerProvider: VideoCompressor.MetroFactory
    private val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    private val androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
    private val factoryProvider: InstanceFactory<DefaultPermissionsPresenter.Factory>
    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    private val factoryProvider2: InstanceFactory<PinUnlockPresenter.Factory>
    private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory

    /**
     * Assignment order is a dependency order. Each factory takes earlier fields as arguments, so a
     * field must be assigned before the first line that passes it on. For example,
     * `factoryProvider` (355) must precede `localNetworkPermissionGateProvider` (484). Moving a
     * use above its assignment stops the class from compiling, because a `val` is read before it
     * is initialized.
     */
    init {
        matrixClientInstanceProvider = matrixClientInstance
        thisGraphInstance = this
        // The sync service factory is created first because `sendQueuesProvider` on the next line
        // needs it as an input.
        providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 18)
        // Wrapped with `provider(...)` and exposed as `Provider<SendQueues>`, so callers outside
        // the graph go through this one field rather than building their own factory.
        sendQueuesProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, 0)
        )
        providesSessionCoroutineScopeProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 14)
        providesSessionVerificationServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 16)
        providesSessionIdProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 15)
        providesSessionPreferencesStoreProvider = CommandParser.MetroFactory(
                appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                providesSessionIdProvider,
                providesSessionCoroutineScopeProvider,
                12,
        )
        defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
        // First-run state mixes session inputs (scope, verification service, preferences store)
        // with app-wide services from `appGraphImpl`. All three session inputs have to be assigned
        // above this line.
        defaultFtueServiceProvider = provider(
                DefaultFtueService.MetroFactory(
                        providesSessionCoroutineScopeProvider,
                        appGraphImpl.defaultAnalyticsServiceProvider,
                        appGraphImpl.defaultPermissionStateProvider,
                        appGraphImpl.defaultLockScreenServiceProvider,
                        providesSessionVerificationServiceProvider,
                        providesSessionPreferencesStoreProvider,
                        0,
                )
        )
        // Both clock inputs are shared singleton `INSTANCE` objects, so this factory holds no
        // per-session state of its own.
        localDateTimeProvider = DefaultScreenTracker.MetroFactory(
                DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE,
                DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`,
                4,
        )
        defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(
                localDateTimeProvider,
                appGraphImpl.dateFormattersProvider,
                9,
        )
        androidStringProvider = DefaultTestPush.MetroFactory(
                AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                15,
        )
        // `defaultDateFormatterDayProvider` is passed in twice: once directly and once inside the
        // nested `LoginModePresenter.MetroFactory`. Both paths therefore draw from the same
        // day-formatter factory. `androidStringProvider` and `localDateTimeProvider` are likewise
        // reused by several of the nested factories.
        defaultDateFormatterProvider = RootPresenter.MetroFactory(
                LoginModePresenter.MetroFactory(
                        androidStringProvider,
                        localDateTimeProvider,
                        appGraphImpl.dateFormattersProvider,
                        defaultDateFormatterDayProvider,
                        5,
                ),
                CommandParser.MetroFactory(
                        androidStringProvider,
                        localDateTimeProvider,
                        appGraphImpl.dateFormattersProvider,
                        11,
                ),
                defaultDateFormatterDayProvider,
                DefaultScreenTracker.MetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 1),
                DefaultScreenTracker.MetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 2),
                2,
        )
        // The `false` argument is fixed at construction, so every parser produced by this factory
        // gets the same flag.
        defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(false)
        defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(
                androidStringProvider,
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23),
                DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 10),
                DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 11),
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 24),
                defaultPermalinkParserProvider,
        )
        // Room summaries combine the date formatter (169) and the latest-event formatter (189).
        // That is why this comes after both.
        roomListRoomSummaryFactoryProvider = DefaultLogoutUseCase.MetroFactory(
                defaultDateFormatterProvider,
                defaultRoomLatestEventFormatterProvider,
                4,
        )
        providesNotificationSettingsServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 10)
        providesRoomListServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 12)
        roomListDataSourceProvider = provider(
                RoomListDataSource.MetroFactory(
                        providesRoomListServiceProvider,
                        roomListRoomSummaryFactoryProvider,
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        providesNotificationSettingsServiceProvider,
                        providesSessionCoroutineScopeProvider,
                        appGraphImpl.defaultDateTimeObserverProvider,
                        appGraphImpl.defaultAnalyticsServiceProvider,
                )
        )
        linkNewDesktopHandlerProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(matrixClientInstance), 6))
        linkNewMobileHandlerProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(matrixClientInstance), 7))
        // The live location store is built from the app-wide data store factory and keyed by this
        // session's id.
        liveLocationStoreProvider = provider(
                DefaultLogoutUseCase.MetroFactory(
                        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        providesSessionIdProvider,
                        6,
                )
        )
        defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
        // Combines session-level inputs (client, live location store, clock) with the app-level
        // sharing coordinator and session observer. `liveLocationStoreProvider` and
        // `defaultSystemClockProvider` must be assigned first.
        defaultActiveLiveLocationShareManagerProvider = provider(
                DefaultActiveLiveLocationShareManager.MetroFactory(
                        InstanceFactory(matrixClientInstance),
                        appGraphImpl.liveLocationSharingCoordinatorProvider,
                        liveLocationStoreProvider,
                        defaultSystemClockProvider,
                        appGraphImpl.defaultSessionObserverProvider,
                )
        )
        providesMediaPreviewServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 8)
        defaultMediaPreviewConfigStateStoreProvider = provider(
                IntentResolver.MetroFactory(
                        providesSessionCoroutineScopeProvider,
                        providesMediaPreviewServiceProvider,
                        appGraphImpl.providesSnackbarDispatcherProvider,
                        5,
                )
        )
        // `DoubleCheck` caches the first value produced. Every `get()` on this field then returns
        // that same object for the lifetime of this graph instance, and creation is guarded so
        // concurrent first calls still yield one instance.
        mentionSpanThemeProvider = DoubleCheck(DefaultIntentProvider.MetroFactory(InstanceFactory(matrixClientInstance), 7))
        providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                10,
        )
        defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuild.MetroFactory.`INSTANCE$1`
        defaultStartDMActionProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultAnalyticsServiceProvider,
                defaultSessionEnterpriseServiceProvider,
                9,
        )
        defaultPermalinkBuilderProvider = DefaultPermalinkParser.MetroFactory.INSTANCE
        providesEncryptionServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 5)
        defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                14,
        )
        providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
                InstanceFactory(appGraphImpl.contextInstance)
        )
        // This nests three factories. The innermost builds from the base and cache directories.
        // The middle one adds a client factory assembled from app-wide services. The outermost
        // adds the JSON provider. Several later bindings (290, 317) depend on this result, so it
        // must stay above them.
        defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(
                RetrofitFactory.MetroFactory(
                        RetrofitFactory.MetroFactory(
                                AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                                providesCacheDirectoryProvider,
                                11,
                        ),
                        RustMatrixClientFactory.MetroFactory(
                                providesCacheDirectoryProvider,
                                appGraphImpl.providesAppCoroutineScopeProvider,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                appGraphImpl.databaseSessionStoreProvider,
                                appGraphImpl.defaultUserAgentProvider,
                                VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 19),
                                defaultSystemClockProvider,
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                RustSdkMetadata.MetroFactory.`INSTANCE$1`,
                                appGraphImpl.defaultWorkManagerSchedulerProvider,
                        ),
                        10,
                ),
                appGraphImpl.defaultJsonProvider,
                2,
        )
        defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(
                DefaultLogoutUseCase.MetroFactory(
                        defaultEnterpriseServiceProvider,
                        appGraphImpl.databaseSessionStoreProvider,
                        26,
                ),
                28,
        )
        preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                29,
        )
        defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
                appGraphImpl.defaultRageShakeProvider,
                DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2),
                defaultRageshakeFeatureAvailabilityProvider,
                6,
        )
        // Held in a local so that the announcement service and its `DefaultTestPush` wrapper
        // receive the very same store factory object instead of two separately built ones.
        val announcementStoreFactory = DefaultMigrationStore.MetroFactory(
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                1,
        )
        defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreFactory,
                DefaultTestPush.MetroFactory(announcementStoreFactory, 1),
                1,
        )
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
                DefaultIsEnterpriseBuild.MetroFactory.INSTANCE,
                defaultEnterpriseServiceProvider,
                10,
        )
        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory.INSTANCE
        androidFileSizeFormatterProvider = SendQueues.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                defaultBuildVersionSdkIntProvider,
                21,
        )
        defaultDirectLogoutViewProvider = DefaultDirectLogoutView.MetroFactory.INSTANCE
        directLogoutPresenterProvider = SendQueues.MetroFactory(
                InstanceFactory(matrixClientInstance),
                providesEncryptionServiceProvider,
                9,
        )
        defaultRoomAliasHelperProvider = DefaultRoomAliasHelper.MetroFactory.INSTANCE
        defaultPickerProvider = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 21)
        defaultMediaOptimizationConfigProvider = DefaultScreenTracker.MetroFactory(
                providesSessionPreferencesStoreProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                10,
        )
        defaultTemporaryUriDeleterProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
        // Three of these inputs are built inline from the application context.
        // `defaultTemporaryUriDeleterProvider` (341) is the only field reused here and must
        // precede this call.
        androidMediaPreProcessorProvider = NotificationTest.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                SendQueues.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), defaultBuildVersionSdkIntProvider, 28),
                SendQueues.MetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        27,
                ),
                VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0),
                appGraphImpl.providesCoroutineDispatchersProvider,
                defaultTemporaryUriDeleterProvider,
        )
        androidPermissionActionsProvider = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
        // The `Factory.Impl` is built once here and wrapped in `InstanceFactory`. Every request
        // for the factory receives this same object, and it is later passed into
        // `localNetworkPermissionGateProvider` (484).
        factoryProvider = InstanceFactory(
                DefaultPermissionsPresenter.Factory.Impl(
                        NotLoggedInFlowNode.MetroFactory(
                                DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                                androidPermissionActionsProvider,
                        )
                )
        )
        providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
        pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                appGraphImpl.defaultPinCodeManagerProvider,
                9,
        )
        factoryProvider2 = InstanceFactory(
                PinUnlockPresenter.Factory.Impl(
                        ComponentRegistry.Builder(
                                appGraphImpl.defaultPinCodeManagerProvider,
                                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                DefaultLogoutUseCase.MetroFactory(
                                        appGraphImpl.databaseSessionStoreProvider,
                                        appGraphImpl.matrixSessionCacheProvider,
                                        0,
                                ),
                                appGraphImpl.providesAppCoroutineScopeProvider,
                                pinUnlockHelperProvider,
                        )
                )
        )
        // `this` is handed to the room graph factory while `init` is still running. Fields
        // assigned after this line are not yet set at that point, so nothing may call back into
        // this graph during construction.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE
        // The seen-invites store pairs the app-level store factory with this session's client. It
        // is reused by the clear-cache use case (391), decline (440) and accept (446), so it must
        // be assigned before all three.
        providesSeenInvitesStoreProvider = SendQueues.MetroFactory(
                appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
                InstanceFactory(matrixClientInstance),
                4,
        )
        defaultClearCacheUseCaseProvider = SpacePresenter.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                InstanceFactory(matrixClientInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.defaultCacheServiceProvider,
                appGraphImpl.providesOkHttpClientProvider,
                appGraphImpl.defaultPushServiceProvider,
                providesSeenInvitesStoreProvider,
                appGraphImpl.defaultActiveRoomsHolderProvider,
        )
        // Depends on the rageshake preferences presenter (302) and the app preferences store
        // (257), both built earlier in this block.
        appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                appGraphImpl.providesBuildMetaProvider,
                3,
        )
        preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                providesLockScreenConfigProvider,
                8,
        )
        defaultScreenTrackerProvider = DefaultScreenTracker.MetroFactory(
                appGraphImpl.defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                0,
        )
        defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(
                providesSessionVerificationServiceProvider,
                providesEncryptionServiceProvider,
                7,
        )
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory.INSTANCE
        factoryProvider3 = InstanceFactory(
                RoomListSearchDataSource.Factory.Impl(
                        UserProfileNode.MetroFactory(
                                providesRoomListServiceProvider,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                roomListRoomSummaryFactoryProvider,
                        )
                )
        )
        defaultJoinRoomProvider = SendQueues.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultAnalyticsServiceProvider,
                25,
        )
        defaultDeclineInviteProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultNotificationDrawerManagerProvider,
                providesSeenInvitesStoreProvider,
                1,
        )
        acceptDeclineInvitePresenterProvider = RetrofitFactory.MetroFactory(
                DefaultAcceptInvite.MetroFactory(
                        InstanceFactory(matrixClientInstance),
                        defaultJoinRoomProvider,
                        appGraphImpl.defaultNotificationDrawerManagerProvider,
                        providesSeenInvitesStoreProvider,
                        0,
                ),
                defaultDeclineInviteProvider,
                4,
        )
        defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.providesPushDatabaseProvider,
                defaultDateFormatterProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                9,
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory.INSTANCE
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory.INSTANCE
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInvite.MetroFactory(
                androidStringProvider,
                InstanceFactory(matrixClientInstance),
                appGraphImpl.providesBuildMetaProvider,
                defaultPermalinkBuilderProvider,
        )
        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.accountProviderDataSourceProvider,
                defaultAppPreferencesStoreProvider,
                11,
        )
        defaultLocalNetworkPermissionAdvisorProvider = IntentResolver.MetroFactory(
                RoomListFiltersPresenter.MetroFactory(false),
                appGraphImpl.defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                10,
        )
        localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(
                defaultLocalNetworkPermissionAdvisorProvider,
                factoryProvider,
                5,
        )
        // The login mode presenter depends on the gate (484) and on saving the account provider to
        // history (473). Both must be assigned first.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
                0,
        )
        // The user repository combines the session client with a second factory that is also built
        // from that client.
        matrixUserRepositoryProvider = RetrofitFactory.MetroFactory(
                InstanceFactory(matrixClientInstance),
                DefaultIntentProvider.MetroFactory(InstanceFactory(matrixClientInstance), 8),
                17,
        )
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPoint.MetroFactory.INSTANCE
        defaultUnifiedPushDistributorProvider = DefaultIntentProvider.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                4,
        )
        notificationActionIdsProvider = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.providesBuildMetaProvider, 25)
        defaultIsPlayServiceAvailableProvider = DefaultIntentProvider.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                3,
        )
        sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesSharedPreferencesProvider,
                5,
        )
        // The push client secret factory is reused by both the UnifiedPush config (520) and the
        // pusher subscriber (525). They therefore share one factory instance.
        defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(
                DefaultOAuthRedirectUrlProvider.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 6),
                13,
        )
        defaultUnifiedPushPushConfigProvider = DefaultScreenTracker.MetroFactory(
                defaultPushClientSecretProvider,
                sharedPreferencesUnifiedPushStoreProvider,
                18,
        )
        defaultPusherSubscriberProvider = CommandParser.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                defaultPushClientSecretProvider,
                appGraphImpl.defaultUserPushStoreFactoryProvider,
                13,
        )
        sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
                appGraphImpl.providesSharedPreferencesProvider,
                4,
        )
        defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(
                DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 2),
                DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 3),
                16,
        )
    }
}
