/*
 * Wires the application-wide dependency graph. AppGraph lists what the app can ask for, and Impl
 * answers each request from a chain of factory fields built once per graph from the application
 * instance. Kotlin runs the field initializers in source order, and each one takes earlier fields
 * as inputs, so a field may only use fields declared above it. The init block closes one cycle by
 * setting a DelegateFactory once its target exists. Callers reach the graph through the accessors,
 * through nodeFactories, which maps node classes to their assisted factories, and through inject
 * overloads that fill the fields of platform-created activities, services and receivers. The
 * file-level Suppress silences Kotlin's visibility errors, so this file can reach internal members
 * of other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.x.di

import androidx.lifecycle.WeakReference
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.services.analytics.api.AnalyticsService
import kotlin.reflect.KClass
import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.x.di.GraphBindings.provider
import io.element.android.x.di.GraphBindings.singleton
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
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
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
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.libraries.di.merged.TransformScopeImpl
import androidx.room.concurrent.FileLock
import coil3.ComponentRegistry
import coil3.svg.internal.AndroidSvg
import dev.chrisbanes.haze.Pool
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.di.merged.PlatformAutofillManagerImpl
import io.element.android.libraries.di.merged.Uploader
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.di.merged.LoadClass
import io.element.android.libraries.di.merged.ByteString
import retrofit2.Retrofit
import io.element.android.libraries.di.merged.NodeChain
import com.brimelio.logs.BrimeLioLogsConfig
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity

/**
 * Declares AppGraph as a Metro dependency graph for AppScope, the scope that the application-wide
 * bindings assembled in Impl belong to.
 */
@DependencyGraph(
    scope = AppScope::class,
)
/**
 * Everything the app requests from the application-level graph. Node factories come from
 * NodeFactoriesBindings; the rest are properties, accessor methods and an inject method for a
 * receiver the platform creates. Impl below implements it and takes the application instance as
 * its only constructor argument.
 */
interface AppGraph : NodeFactoriesBindings {
    /**
     * Factory for per-session child graphs. Impl builds it lazily on first read, so every later
     * read within one graph returns that same object.
     */
    val sessionGraphFactory: DefaultSessionGraphFactory

    /**
     * Worker factories, keyed by the worker class they create.
     */
    val workerProviders: Map<KClass<*>, Any>

    /**
     * Impl answers with the analytics provider field, the same one that many bindings in the graph
     * take as an input, and casts the result to this interface.
     */
    fun analyticsService(): AnalyticsService

    /**
     * Returns the bug reporter that the bug report screens and the log-files remover also build
     * on.
     */
    fun bugReporter(): DefaultBugReporter

    /**
     * Build metadata; Impl returns the same provider field that feature flags, notifications, push
     * and the bug reporter read.
     */
    fun buildMeta(): BuildMeta

    /**
     * Impl constructs this directly on each call, with no graph inputs.
     */
    fun cacheCleaner(): DefaultCacheCleaner

    fun create(): QrCodeLoginGraph

    /**
     * Impl invokes a bare factory here and casts the result, so a change in what that factory
     * yields shows up as a ClassCastException at this call.
     */
    fun enterpriseService(): DefaultEnterpriseService

    fun featureFlagService(): DefaultFeatureFlagService

    /**
     * Broadcast receivers are instantiated by Android, so their dependencies are set on fields
     * through this method instead of through a constructor.
     */
    fun inject(unifiedPushBroadcastReceiver: VectorUnifiedPushMessagingReceiver)

    /**
     * Impl returns the lock-screen service provider's product, the same binding that the PIN
     * unlock activity and the notification bindings use.
     */
    fun lockScreenService(): DefaultLockScreenService

    /**
     * Impl wraps migrationPresenterProvider in the returned object instead of invoking it, so no
     * presenter is built by this call itself.
     */
    fun migrationEntryPoint(): WeakReference

    /**
     * Concrete graph. Constructing it runs every field initializer below in source order and then
     * the init block; the application instance is the only input from outside and reaches the
     * factories through InstanceFactory wrappers.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : AppGraph {
        /**
         * The same application object typed as Context, for the factories in nodeFactories that
         * take a plain Context input.
         */
        private val contextInstanceProvider: Context = contextInstance

        /**
         * Lets factories such as the QR-code login node factory and the session graph factory
         * receive this graph itself. It is assigned while the constructor is still running, so
         * such a factory must not use the graph's fields before construction ends, or it may read
         * fields that are still null.
         */
        internal val thisGraphInstance: Impl = this

        /**
         * App-wide coroutine scope. It is passed to many bindings below, among them the network
         * monitor, the session observer, the lock screen, notifications, push, analytics and the
         * call manager, and it is injected into several platform components.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope> = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory)

        /**
         * SharedPreferences built from the application. The Firebase store and the UnifiedPush
         * store below both read from it.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences> = provider(
            AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)),
        )

        /**
         * Held as a bare factory, not wrapped in provider(...), and passed straight to the
         * notification displayer, active notifications, channels, the call manager and the
         * permission bindings. Its factory class and application input match several other fields,
         * so the trailing integer is the only thing that sets this binding apart.
         */
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory = VideoCompressor.MetroFactory(
            InstanceFactory(contextInstance),
            27,
        )

        /**
         * Network monitor built from the application and the app scope. The sync orchestrator
         * factory inside matrixSessionCacheProvider and the pending-notifications request builder
         * inside the push handler both take it.
         */
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                providesAppCoroutineScopeProvider,
                15,
            ),
        )

        /**
         * Dispatchers shared by the session store, the session observer, the Rust client factory,
         * the push data store, the bug reporter and the file presenters in nodeFactories.
         */
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory)

        /**
         * Session store. Its inner provider wraps a factory on the application. Together with the
         * shared dispatchers, the result feeds the session observer, the Rust client factory, the
         * authentication service, the bug reporter, several migration steps and many login
         * presenters.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore> = provider(
            DefaultScreenTracker.MetroFactory(
                provider<Any?>(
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
         * Session observer built from the session store, the app scope and the dispatchers, so it
         * must stay below all three. The work scheduler, image loader holder, lock screen,
         * notification drawer and per-session preference stores all take it.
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
         * Single preferences data store factory. The feature-flag sources, app preferences,
         * lock-screen, push, crash, migration and permissions stores are all built on it, so each
         * of them writes through this one factory.
         */
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                26,
            ),
        )

        /**
         * Bare singleton factory for the enterprise-build flag. The build metadata and the
         * account-provider access control both read it.
         */
        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory = DefaultIsEnterpriseBuild.MetroFactory

        private val providesBuildTypeProvider: Provider<BuildType> = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory)

        /**
         * Build metadata assembled from the application, the build type and the enterprise-build
         * flag. It is among the most widely read values here: feature flags, analytics, the user
         * agent, notifications, push, the bug reporter and most inject methods take it.
         */
        internal val providesBuildMetaProvider: Provider<BuildMeta> = provider(
            AppBindingContainer.ProvidesBuildMetaMetroFactory(
                InstanceFactory(contextInstance),
                providesBuildTypeProvider,
                defaultIsEnterpriseBuildProvider,
            ),
        )

        /**
         * Bare factory on the application. inject(LiveLocationSharingService) invokes it and casts
         * the result to DefaultAppForegroundStateService, so this factory must keep yielding that
         * type or the cast throws. The navigation state, sync, lock screen, call manager and call
         * screen also take it.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            10,
        )

        /**
         * Navigation state built from the foreground-state factory and the app scope. It is read
         * by the second analytics set member and by the notification drawer manager.
         */
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService> = provider(
            RetrofitFactory.MetroFactory(
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                18,
            ),
        )

        /**
         * Shared JSON provider. The enterprise-service chain, the Retrofit factory used by push
         * and the call screen's migration store factory all take it.
         */
        internal val defaultJsonProvider: Provider<DefaultJsonProvider> = provider(DefaultJsonProvider.MetroFactory)

        /**
         * Cache directory derived from the application. It feeds the session paths, the Rust
         * client factory, the notification media repository and one migration step.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory =
            AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Feature-flag service. SetFactory.Builder(0, 1) declares zero single providers and one
         * collection provider, which matches the one addCollectionProvider call below; the two
         * counts must be kept in step with the calls when contributions are added or removed.
         */
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService> = provider(
            IntentResolver.MetroFactory(
                SetFactory.Builder<Any>(0, 1)
                    .apply {
                        // Contributes a whole collection of flag sources at once; it is built from
                        // the build metadata and the preferences data store factory, so flag
                        // values are read through the same store factory as the app's other
                        // preferences.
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
         * Same factory class as rustSdkMetadataProvider but read from a different INSTANCE field.
         * This one goes into the Rust client factory and the classic-login connection.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory.`INSTANCE$1`

        /**
         * Read by the bug reporter and the root presenter in nodeFactories.
         * inject(ElementXApplication) does not use it and constructs its own RustSdkMetadata
         * instead.
         */
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory.INSTANCE

        /**
         * User agent derived from build metadata. It reaches HTTP through the interceptor factory
         * inside providesOkHttpClientProvider and is also passed to the Rust client factory, the
         * bug reporter and the call screen chain.
         */
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider> = provider(
            DefaultOAuthUrlParser.MetroFactory(
                providesBuildMetaProvider,
                20,
            ),
        )

        /**
         * Same shape as the session store binding, but its second input is the session observer,
         * so it must be declared after defaultSessionObserverProvider. The Rust client factory,
         * the push handler and one migration step take it.
         */
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler> = provider(
            DefaultScreenTracker.MetroFactory(
                provider<Any?>(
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
         * Base directory derived from the application. It feeds the session paths and one
         * migration step in the migration presenter's set.
         */
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory =
            AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Session paths from the base and cache directories. It is shared by the
         * enterprise-service chain and by the authentication service.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            providesBaseDirectoryProvider,
            providesCacheDirectoryProvider,
            11,
        )

        /**
         * String provider built over the app's Resources. inject(NotificationBroadcastReceiver)
         * casts its product to AndroidStringProvider; notification creation, the call event
         * resolver and the app error state all read text through it.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(
            AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance)),
            15,
        )

        /**
         * Built from the string provider, so it must come after androidStringProvider. The
         * authentication service's inner factory and the OAuth URL parser in nodeFactories take
         * it.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            androidStringProvider,
            0,
        )

        /**
         * Placeholder for a binding that needs matrixSessionCacheProvider, which is declared
         * further down. The second analytics set member receives this placeholder now, and the
         * init block sets its real target; invoking it before that block has run would find no
         * delegate to forward to.
         */
        private val defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<Any> = DelegateFactory()

        /**
         * Analytics service. Its inputs are a set of two contributions, a factory over the
         * preferences data store factory, the app scope and the session observer. Its result is
         * cast to AnalyticsService by analyticsService().
         */
        internal val defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService> = provider(
            DefaultAnalyticsService.MetroFactory(
                SetFactory.Builder<Any>(2, 0)
                    .apply {
                        // First analytics contribution, assembled from the application, the build
                        // metadata and a factory that is itself built on build metadata.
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
                        // Second contribution. It holds defaultGetDatabaseSizesUseCaseProvider
                        // before that delegate is set, so nothing may invoke this set until the
                        // constructor has finished.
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
         * Factory for Rust-backed Matrix clients with eleven inputs, among them analytics, feature
         * flags and the work scheduler, so all of those must stay above it. It is held bare and
         * passed into the enterprise-service chain and the authentication service.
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
         * Two nested RetrofitFactory.MetroFactory layers: the inner one combines session paths
         * with the Rust client factory, and the outer one adds the JSON provider. Several callers
         * invoke it and cast to DefaultEnterpriseService, which throws ClassCastException if the
         * product is ever another type.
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
         * Authentication service built on session paths, the dispatchers, the session store, the
         * Rust client factory, a redirect-URL factory, the enterprise service and feature flags.
         * The session cache, the classic-login connection and the login presenters in
         * nodeFactories reach it.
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
         * Session cache over the authentication service, a fixed sync-orchestrator factory and
         * analytics. Many notification, call and push bindings read clients from here, and the
         * inject methods cast its product to MatrixClientProvider.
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
         * Bare factory over build metadata and the preferences data store factory.
         * preferencesStore() and several inject methods invoke it and cast the result to
         * DefaultAppPreferencesStore.
         */
        private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
            providesBuildMetaProvider,
            defaultPreferencesDataStoreFactoryProvider,
            14,
        )

        /**
         * Combines app preferences with the singleton HTTP logging interceptor factory;
         * providesOkHttpClientProvider places the result into its client.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor> = provider(
            DefaultScreenTracker.MetroFactory(
                defaultAppPreferencesStoreProvider,
                provider<Any?>(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE),
                13,
            ),
        )

        /**
         * Shared OkHttpClient built from a user-agent interceptor factory and the logging
         * interceptor. The image loader holder, the push Retrofit factory and the bug reporter all
         * take it, so they share one client configuration.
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
         * Image loader holder: the inner factory combines the application with the shared OkHttp
         * client, and the outer one adds the session observer.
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

        /**
         * Bare singleton that reports the SDK level. Notification bitmaps, the file size
         * formatter, the pending-notifications request builder and several permission presenters
         * take it.
         */
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory = DefaultBuildVersionSdkIntProvider.MetroFactory

        /**
         * Bitmap loader for notifications, built from the application and the SDK-level provider.
         * Notification creation, call notifications and the conversation service take it.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            defaultBuildVersionSdkIntProvider,
            2,
        )

        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService> = provider(DefaultCurrentCallService.MetroFactory)

        /**
         * Resolves call notification events from strings, foreground state and the session cache.
         * The active call manager and the notifiable event resolver share this factory.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
            androidStringProvider,
            providesAppForegroundStateServiceProvider,
            matrixSessionCacheProvider,
            14,
        )

        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory =
            LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        /**
         * Lock-screen preference store built on the data store factory and the lock-screen config.
         * The biometric manager, the PIN manager and the lock-screen service all take it, so they
         * read one settings source.
         */
        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8,
        )

        /**
         * A bare singleton passed as the encryption input; keyStoreSecretKeyRepositoryProvider
         * below wraps a new factory of the same class built with the argument 0. The biometric and
         * PIN managers take both.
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

        /**
         * PIN manager over the key repository, the encryption factory and the lock-screen store.
         * The lock-screen service and inject(PinUnlockActivity) use it.
         */
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager> = provider(
            CommandParser.MetroFactory(
                keyStoreSecretKeyRepositoryProvider,
                aESEncryptionDecryptionServiceProvider,
                preferencesLockScreenStoreProvider,
                2,
            ),
        )

        /**
         * Lock-screen service combining the config, store, PIN manager, app scope, session
         * observer, foreground state and biometric manager, so it must be declared after all
         * seven. The drawer manager and the conversation service consult it.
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

        /**
         * Active-notifications and displayer factories; both wrap the notification manager compat
         * binding, so it must stay above them.
         */
        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesNotificationManagerCompatProvider,
            23,
        )

        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            providesNotificationManagerCompatProvider,
            3,
        )

        /**
         * Notification channels built from the notification manager compat, the strings, the
         * application, the enterprise service and app preferences. The notification creator reads
         * the channels, so they must be declared first.
         */
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels> = provider(
            DefaultActiveLiveLocationShareManager.MetroFactory(
                providesNotificationManagerCompatProvider,
                androidStringProvider,
                InstanceFactory(contextInstance),
                defaultEnterpriseServiceProvider,
                defaultAppPreferencesStoreProvider,
            ),
        )

        /**
         * Intent provider on the application with the integer 0. The notification creator and the
         * conversation service share this one factory.
         */
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            0,
        )

        /**
         * Action ids derived from build metadata. inject(NotificationBroadcastReceiver) casts its
         * product to NotificationActionIds, and the notification creator takes it through four of
         * its sub-factories.
         */
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesBuildMetaProvider,
            25,
        )

        /**
         * Notification creator built from the channels, strings, build metadata, the bitmap loader
         * and five DefaultAcceptInvite factories. Four of those share the application, action ids,
         * strings and clock and differ only in their integers 12, 13, 11 and 14; the first takes
         * the intent provider instead of strings.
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
         * Drawer manager. The displayer feeds it directly and also through a RootPresenter factory
         * that wraps the creator, active notifications, the enterprise service, the session store
         * and analytics; it also takes navigation state, the app scope, the session cache, the
         * image loader holder, the lock screen and the session observer.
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
         * Active call manager. Its inputs include the drawer manager and the call notification
         * resolver, so it must come after both. DeclineCallBroadcastReceiver, IncomingCallActivity
         * and the call screen chain all receive this same provider.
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

        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder> = provider(DefaultActiveRoomsHolder.MetroFactory)

        /**
         * Bare entry-point factory over the active call manager. IncomingCallActivity casts its
         * product to DefaultElementCallEntryPoint, and the notification result processor takes it.
         */
        internal val defaultElementCallEntryPointProvider: SendQueues.MetroFactory = SendQueues.MetroFactory(
            InstanceFactory(contextInstance),
            defaultActiveCallManagerProvider,
            1,
        )

        /**
         * Built from the application and the clock. inject(LiveLocationSharingService) hands it to
         * the service.
         */
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSystemClockProvider,
                7,
            ),
        )

        /**
         * Per-session preference stores tied to the session observer. One migration step and the
         * notification broadcast handler use them.
         */
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory> = provider(
            IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSessionObserverProvider,
                1,
            ),
        )

        /**
         * Passes notifiable events into the drawer manager on the app scope. The result processor
         * takes it, and inject(NotificationBroadcastReceiver) casts its product to
         * DefaultOnNotifiableEventReceived.
         */
        private val defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory = DefaultScreenTracker.MetroFactory(
            defaultNotificationDrawerManagerProvider,
            providesAppCoroutineScopeProvider,
            16,
        )

        /**
         * Same factory class as diagnosticPushHandlerProvider, read from a different INSTANCE
         * field. TestNotificationReceiver receives it.
         */
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler> = provider(DiagnosticPushHandler.MetroFactory.`INSTANCE$1`)

        /**
         * Used in this graph only by inject(VectorFirebaseMessagingService).
         */
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager> = provider(
            DefaultIntentProvider.MetroFactory(
                InstanceFactory(contextInstance),
                2,
            ),
        )

        /**
         * Push database derived from the application. Push history and the push data store both
         * read it, so it must precede them.
         */
        internal val providesPushDatabaseProvider: Provider<PushDatabaseImpl> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                28,
            ),
        )

        /**
         * Push history over the push database, the clock and the application. The result processor
         * and the push handler share it.
         */
        private val defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(
            providesPushDatabaseProvider,
            defaultSystemClockProvider,
            InstanceFactory(contextInstance),
            17,
        )

        /**
         * Fallback notifications need only the clock. The result processor and the notifiable
         * event resolver both take this factory.
         */
        private val fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultSystemClockProvider,
            24,
        )

        /**
         * The date formatters and the duration formatter are built on this observer.
         */
        internal val defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver> = provider(
            VideoCompressor.MetroFactory(
                InstanceFactory(contextInstance),
                1,
            ),
        )

        /**
         * Three singletons of one ProvidesClockMetroFactory class read from different INSTANCE
         * fields. This one and providesClockProvider feed localDateTimeProvider, while
         * providesLocaleProvider feeds the duration formatter.
         */
        private val providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`

        private val providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`

        private val providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory =
            DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE

        internal val dateFormattersProvider: Provider<DateFormatters> = provider(
            DefaultOAuthUrlParser.MetroFactory(
                defaultLocaleChangeObserverProvider,
                9,
            ),
        )

        /**
         * Local time from the clock and timezone factories. The day formatter and the
         * date-formatting pieces inside the push data store take it.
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
         * Push data store combining the push database, a date-formatting factory assembled from
         * local time and formatters, the dispatchers and the preferences data store factory. The
         * battery-optimization store wraps it, and the push handler and push service read it.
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

        /**
         * Battery-optimization store wrapping the push data store. The result processor and the
         * push service take it.
         */
        internal val defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultPushDataStoreProvider,
            27,
        )

        /**
         * Per-user push stores on the preferences data store factory. The result processor, the
         * push handler, the pusher subscriber, the push service and the Firebase injection share
         * it.
         */
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory> = provider(
            IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultPreferencesDataStoreFactoryProvider,
                6,
            ),
        )

        /**
         * Result processor with nine inputs: push history, battery optimization, fallback
         * notifications, user push stores, a factory over active notifications and the displayer,
         * event reception, the call entry point, the channels and the app scope.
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

        /**
         * Diagnostic push handler shared by the push handler below.
         */
        internal val diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler> = provider(DiagnosticPushHandler.MetroFactory.INSTANCE)

        /**
         * Client-secret store on the preferences data store factory.
         * defaultPushClientSecretProvider wraps it, and the push service also takes the store
         * directly.
         */
        private val dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            6,
        )

        /**
         * One secret provider shared by the push handler, the pusher subscriber and both push
         * service set contributions, so they all resolve secrets through the same store.
         */
        internal val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(
            dataStorePushClientSecretStoreProvider,
            13,
        )

        /**
         * Push handler. Besides the stores, history, analytics and clock, it takes a fixed
         * pending-notifications request builder factory built on the SDK level, the network
         * monitor and feature flags, then the result processor and the dispatchers.
         * inject(VectorFirebaseMessagingService) hands it to the service.
         */
        internal val defaultPushHandlerProvider: Provider<DefaultPushHandler> = provider(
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
         * Bare factory over build metadata, the client secret and user push stores. The Firebase
         * injection casts its product to DefaultPusherSubscriber, and the push providers in the
         * push service take it.
         */
        internal val defaultPusherSubscriberProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(
            providesBuildMetaProvider,
            defaultPushClientSecretProvider,
            defaultUserPushStoreFactoryProvider,
            13,
        )

        /**
         * Gateway built from the enterprise service. The Firebase set contribution takes it, and
         * the Firebase injection casts its product to DefaultFirebaseGatewayProvider.
         */
        internal val defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultEnterpriseServiceProvider,
            29,
        )

        /**
         * Firebase store over SharedPreferences. The Firebase injection casts it to
         * SharedPreferencesFirebaseStore.
         */
        private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(
            providesSharedPreferencesProvider,
            4,
        )

        /**
         * Retrofit factory over an OkHttp-based factory and JSON. In this graph it is read only
         * through the innermost chain of the push service's first input.
         */
        private val retrofitFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(
            DefaultOAuthUrlParser.MetroFactory(
                providesOkHttpClientProvider,
                18,
            ),
            defaultJsonProvider,
            0,
        )

        /**
         * UnifiedPush store over the application and SharedPreferences. The unregister use case
         * and the second push service contribution take it.
         */
        private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(
            InstanceFactory(contextInstance),
            providesSharedPreferencesProvider,
            5,
        )

        /**
         * Play-services availability check from the application. The Firebase contribution uses it
         * three times: directly and through two redirect-URL factories.
         */
        private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(
            InstanceFactory(contextInstance),
            3,
        )

        internal val endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler> = provider(EndpointRegistrationHandler.MetroFactory)

        /**
         * Unregister use case from the application, the UnifiedPush store and the pusher
         * subscriber. Only the second push service contribution takes it.
         */
        private val defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(
            InstanceFactory(contextInstance),
            sharedPreferencesUnifiedPushStoreProvider,
            defaultPusherSubscriberProvider,
            18,
        )

        /**
         * Push service. Its inputs include a nested chain ending at the Retrofit factory, user
         * push stores, a two-member set of push providers, the session observer, secrets, the push
         * data store, battery optimization and a notification factory.
         */
        internal val defaultPushServiceProvider: Provider<DefaultPushService> = provider(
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
                        // First push provider, built from the Firebase store, the pusher
                        // subscriber, the availability check and the gateway. Its two redirect-URL
                        // factories on the availability check differ only in their integers.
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
                        // Second push provider, built from UnifiedPush pieces: the endpoint
                        // registration handler, the unregister use case, the client secret and the
                        // UnifiedPush store.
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

        /**
         * Used only by inject(VectorUnifiedPushMessagingReceiver) in this graph.
         */
        private val unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler> = provider(
            DefaultOAuthRedirectUrlProvider.MetroFactory(
                providesAppCoroutineScopeProvider,
                5,
            ),
        )

        /**
         * Crash data store. preferencesCrashDataStore() casts its product, and the bug reporter
         * and the crash-detection presenter also read it.
         */
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory = DefaultMigrationStore.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            29,
        )

        /**
         * Bug report URL factory built from the enterprise service and the session store. It also
         * feeds the rageshake feature-availability check.
         */
        private val defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            defaultEnterpriseServiceProvider,
            databaseSessionStoreProvider,
            26,
        )

        /**
         * Screenshot holder shared by the bug reporter, rageshake detection and the bug report
         * presenter, so a screenshot taken in one is visible to the others.
         */
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                20,
            ),
        )

        /**
         * Tracing service derived from build metadata. tracingService() casts its product, and the
         * bug reporter takes it.
         */
        private val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            providesBuildMetaProvider,
            15,
        )

        /**
         * Bug reporter with thirteen inputs, including the shared OkHttp client, the user agent,
         * the session cache and tracing. The log-files remover and the bug report screens reuse
         * this same provider.
         */
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter> = provider(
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
         * Log-files remover over the bug reporter. appMigration01Provider wraps it, and one
         * migration step takes it directly.
         */
        internal val defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultBugReporterProvider,
            1,
        )

        /**
         * First migration step. It enters the migration set twice, once wrapped and once on its
         * own.
         */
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
         * Migration presenter combining a migration store with a set of migration steps.
         */
        internal val migrationPresenterProvider: Provider<MigrationPresenter> = provider(
            RetrofitFactory.MetroFactory(
                DefaultMigrationStore.MetroFactory(
                    defaultPreferencesDataStoreFactoryProvider,
                    0,
                ),
                SetFactory.Builder<Any>(10, 0)
                    .apply {
                        // Wraps appMigration01Provider in another factory; the last addProvider
                        // line adds appMigration01Provider itself.
                        addProvider(DefaultMigrationStore.MetroFactory(appMigration01Provider, 21))
                        // Each DefaultLogoutUseCase step here pairs the session store with one
                        // other binding: session preference stores, the session cache, the work
                        // scheduler, the base directory or the cache directory.
                        addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultSessionPreferencesStoreFactoryProvider, 19))
                        // Takes the announcement-service factory built just above, so this step
                        // shares its store factory instance.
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

        internal val defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultSessionObserverProvider,
                3,
            ),
        )

        internal val deviceUnlockCallbackHolderProvider: Provider<DeviceUnlockCallbackHolder> = provider(DeviceUnlockCallbackHolder.MetroFactory)

        /**
         * Account-provider list built from the enterprise service, app preferences and the app
         * scope. Many login presenters in nodeFactories share it.
         */
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource> = provider(
            CommandParser.MetroFactory(
                defaultEnterpriseServiceProvider,
                defaultAppPreferencesStoreProvider,
                providesAppCoroutineScopeProvider,
                3,
            ),
        )

        /**
         * Classic-login connection built from an application factory, the app scope, the
         * authentication service and a factory on the Rust client builder.
         */
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection> = provider(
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

        internal val defaultCacheServiceProvider: Provider<DefaultCacheService> = provider(DefaultCacheService.MetroFactory)

        internal val defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider> = provider(
            DefaultMigrationStore.MetroFactory(
                providesNotificationManagerCompatProvider,
                26,
            ),
        )

        /**
         * Rageshake binding shared by the rageshake preferences presenter and rageshake detection.
         */
        internal val defaultRageShakeProvider: Provider<DefaultRageShake> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                19,
            ),
        )

        internal val androidClipboardHelperProvider: Provider<AndroidClipboardHelper> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                25,
            ),
        )

        internal val defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver> = provider(
            DefaultAudioFocus.MetroFactory(
                InstanceFactory(contextInstance),
                28,
            ),
        )

        /**
         * Duration formatter over the locale observer and the locale factory.
         */
        internal val defaultDurationFormatterProvider: Provider<DefaultDurationFormatter> = provider(
            DefaultScreenTracker.MetroFactory(
                defaultLocaleChangeObserverProvider,
                providesLocaleProvider,
                3,
            ),
        )

        /**
         * Snackbar dispatcher returned by snackbarDispatcher().
         */
        internal val providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher> = provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory)

        /**
         * Emoji data from the application, the dispatchers and the app scope.
         */
        internal val defaultEmojibaseProvider: Provider<DefaultEmojibaseProvider> = provider(
            MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstance),
                providesCoroutineDispatchersProvider,
                providesAppCoroutineScopeProvider,
                11,
            ),
        )

        /**
         * Built from the SDK level, an intent factory, build metadata, the notification manager
         * compat and preferences.
         */
        internal val fullScreenIntentPermissionsPresenterProvider: Provider<CreatePollPresenter> = provider(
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

        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow> = provider(DefaultOAuthActionFlow.MetroFactory)

        /**
         * Permission store on the preferences data store factory. The permission state and the
         * permissions presenter factory read it.
         */
        private val defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(
            defaultPreferencesDataStoreFactoryProvider,
            21,
        )

        /**
         * Permission state over the application and the permission store. The local-network gate
         * and the notifications opt-in presenter take it.
         */
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider> = provider(
            SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultPermissionsStoreProvider,
                29,
            ),
        )

        /**
         * Permalink parser shared by the notifiable event resolver and the intent resolution in
         * nodeFactories.
         */
        internal val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory = DefaultPermalinkParser.MetroFactory(0)

        /**
         * Notifiable event resolver, also returned through workerProviders. Its media repository
         * factory is one fixed instance built on the cache directory.
         */
        internal val defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver> = provider(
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
         * Conversation service combining the application, intents, bitmaps, the session cache,
         * images, the lock screen, the session observer and the app scope.
         */
        internal val defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService> = provider(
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

        /**
         * Cold-start watcher over analytics and the app scope. The root flow node and the
         * not-logged-in flow node take it.
         */
        internal val defaultAnalyticsColdStartWatcherProvider: Provider<DefaultAnalyticsColdStartWatcher> = provider(
            DefaultScreenTracker.MetroFactory(
                defaultAnalyticsServiceProvider,
                providesAppCoroutineScopeProvider,
                22,
            ),
        )

        /**
         * App error state built on the string provider. The root presenter in nodeFactories reads
         * it.
         */
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService> = provider(
            DefaultOAuthRedirectUrlProvider.MetroFactory(
                androidStringProvider,
                11,
            ),
        )

        /**
         * Rageshake availability check built on the bug report URL factory. The crash detection,
         * onboarding and rageshake preferences factories take it.
         */
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory = DefaultMigrationStore.MetroFactory(
            defaultBugReporterUrlProvider,
            28,
        )

        /**
         * Rageshake preferences presenter. Rageshake detection and the developer settings
         * presenter take it.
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

        /**
         * Access control built from the enterprise-build flag and the enterprise service. The root
         * flow, the login helper and onboarding take it.
         */
        private val defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
            defaultIsEnterpriseBuildProvider,
            defaultEnterpriseServiceProvider,
            10,
        )

        /**
         * File size formatter over the application and the SDK level. The folder explorer and the
         * file viewer take it.
         */
        private val androidFileSizeFormatterProvider = SendQueues.MetroFactory(
            InstanceFactory(contextInstance),
            defaultBuildVersionSdkIntProvider,
            21,
        )

        /**
         * Saves the chosen account provider to history using the account list and app preferences.
         * The login mode presenter and the login password presenter take it.
         */
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(
            accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )

        /**
         * Permissions presenter factory wrapped in InstanceFactory, so the local-network gate and
         * the notifications opt-in presenter receive this one instance.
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
         * Local-network permission gate combining a permission presenter with the shared
         * permissions factory. The login mode presenter and the login helper take it.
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
         * Login mode presenter from OAuth actions, authentication, the local-network gate and
         * save-to-history. Several login screens in nodeFactories reuse it.
         */
        private val loginModePresenterProvider = LoginModePresenter.MetroFactory(
            defaultOAuthActionFlowProvider,
            rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0,
        )

        /**
         * Runs after every field initializer above, because Kotlin executes property initializers
         * and init blocks in source order; moving this block above matrixSessionCacheProvider
         * would pass a field that is still null.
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

        /**
         * Maps each node class to the assisted factory that creates it.
         */
        override fun nodeFactories(): Map<KClass<*>, @JvmSuppressWildcards Any> = buildMap(27) {
            // The map is sized for 27 entries, exactly the number of put calls in this block. Each
            // key is a distinct node class; a repeated key would silently replace the earlier
            // factory. Every call builds a fresh map and fresh factories.
            val accountSelectPresenterFactory = DefaultOAuthUrlParser.MetroFactory(databaseSessionStoreProvider, 8)
            val accountSelectNodeFactory = OptionsHolder(16, accountSelectPresenterFactory)
            // InstanceFactory(...).invoke() hands back the wrapped object, so the map stores the
            // assisted factory itself, not a provider of it; every put below follows this pattern.
            put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(26, accountSelectNodeFactory)).invoke())

            // Root navigation state from the session store, cache service, session cache, images
            // and session preference stores.
            val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                databaseSessionStoreProvider,
                defaultCacheServiceProvider,
                matrixSessionCacheProvider,
                defaultImageLoaderHolderProvider,
                defaultSessionPreferencesStoreFactoryProvider,
                0,
            )
            // Crash detection and rageshake detection are built separately and both passed into
            // rootPresenterFactory.
            val crashDetectionPresenterFactory = CommandParser.MetroFactory(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                8,
            )
            val rageshakeDetectionPresenterFactory = CommandParser.MetroFactory(
                defaultScreenshotHolderProvider,
                defaultRageShakeProvider,
                defaultRageshakePreferencesPresenterProvider,
                9,
            )
            // Root presenter from both detection factories, app error state, analytics and SDK
            // metadata.
            val rootPresenterFactory = RootPresenter.MetroFactory(
                crashDetectionPresenterFactory,
                rageshakeDetectionPresenterFactory,
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
                0,
            )
            // Intent resolution chain: the OAuth URL parser uses the redirect URL, the deep-link
            // parser wraps it, and the resolver adds the permalink parser and an application-based
            // factory.
            val oAuthUrlParserFactory = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider, 0)
            val deepLinkParserFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
            val intentContextFactory = InstanceFactory(contextInstanceProvider)
            val intentAudioFactory = DefaultAudioFocus.MetroFactory(intentContextFactory, 23)
            val intentResolverFactory = IntentResolver.MetroFactory(
                deepLinkParserFactory,
                defaultPermalinkParserProvider,
                intentAudioFactory,
                0,
            )
            // The root flow node takes twelve inputs, covering sessions, navigation, the root
            // presenter, intent resolution, OAuth, flags, announcements, analytics and the app
            // scope.
            val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                databaseSessionStoreProvider,
                defaultAccountProviderAccessControlProvider,
                rootNavStateFlowFactory,
                matrixSessionCacheProvider,
                rootPresenterFactory,
                intentResolverFactory,
                defaultOAuthActionFlowProvider,
                defaultFeatureFlagServiceProvider,
                defaultAnnouncementServiceProvider,
                defaultAnalyticsServiceProvider,
                defaultAnalyticsColdStartWatcherProvider,
                providesAppCoroutineScopeProvider,
            )
            put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

            // View folder chain: a folder explorer on the file size formatter and dispatchers, a
            // presenter with build metadata, its assisted factory, then the node factory.
            val folderExplorerFactory = DefaultLogoutUseCase.MetroFactory(
                androidFileSizeFormatterProvider,
                providesCoroutineDispatchersProvider,
                29,
            )
            val viewFolderPresenterFactory = AndroidSvg(28, folderExplorerFactory, providesBuildMetaProvider)
            val viewFolderPresenterAssistedFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val viewFolderNodeFactory = SignedOutNode.MetroFactory(viewFolderPresenterAssistedFactory)
            put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(25, viewFolderNodeFactory)).invoke())

            // The not-logged-in flow takes only images and the cold-start watcher.
            val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                defaultImageLoaderHolderProvider,
                defaultAnalyticsColdStartWatcherProvider,
            )
            put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

            // These three entries take no graph inputs; their assisted factories are built only
            // from constant arguments.
            put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 4)).invoke())
            put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())
            put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 1)).invoke())

            // View file chain: a content reader, a coloration factory and a save factory combine
            // into one presenter factory for the node.
            val fileContentReaderFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 7)
            val colorationModeFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                10,
            )
            val fileSaveFactory = SendQueues.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                20,
            )
            val viewFilePresenterFactory = PollRepository(fileContentReaderFactory, colorationModeFactory, fileSaveFactory)
            val viewFilePresenterAssistedFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            val viewFileNodeFactory = RoomSelectNode.MetroFactory(viewFilePresenterAssistedFactory)
            put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(24, viewFileNodeFactory)).invoke())

            // File viewer chain: the application, the dispatchers, the file size formatter, a
            // singleton extension extractor and a media factory feed the presenter, and the node
            // also gets a singleton text viewer.
            val fileViewerContextFactory = InstanceFactory(contextInstanceProvider)
            val fileViewerMediaFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                15,
            )
            val fileViewerPresenterFactory = DefaultInvitePeoplePresenter.MetroFactory(
                fileViewerContextFactory,
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                FileExtensionExtractorWithValidation.MetroFactory.INSTANCE,
                fileViewerMediaFactory,
            )
            val fileViewerPresenterAssistedFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            val fileViewerNodeFactory = CreatePollNode.MetroFactory(
                fileViewerPresenterAssistedFactory,
                DefaultTextFileViewer.MetroFactory.INSTANCE,
            )
            put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(27, fileViewerNodeFactory)).invoke())

            // Login flow from the account list, OAuth actions, the app scope, the classic
            // connection and a singleton cache-service factory.
            val loginFlowNodeFactory = ComponentRegistry.Builder(
                accountProviderDataSourceProvider,
                defaultOAuthActionFlowProvider,
                providesAppCoroutineScopeProvider,
                defaultElementClassicConnectionProvider,
                DefaultCacheService.MetroFactory.`INSTANCE$1`,
            )
            put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, loginFlowNodeFactory)).invoke())

            // Licenses list: a source on the application and dispatchers, then a presenter, then
            // the node.
            val licensesSourceFactory = SendQueues.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                5,
            )
            val licensesPresenterFactory = DefaultTestPush.MetroFactory(licensesSourceFactory, 3)
            val licensesListNodeFactory = Pool(22, licensesPresenterFactory)
            put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesListNodeFactory)).invoke())

            // Login password presenter over authentication, the account list and save-to-history.
            val loginPasswordPresenterFactory = UserProfileNode.MetroFactory(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            val loginPasswordPresenterAssistedFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            val loginPasswordNodeFactory = SignedOutNode.MetroFactory(loginPasswordPresenterAssistedFactory)
            put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(14, loginPasswordNodeFactory)).invoke())

            // Login helper used only by the confirm-account-provider presenter below.
            val loginHelperFactory = LoginModePresenter.MetroFactory(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                defaultAccountProviderAccessControlProvider,
                localNetworkPermissionGateProvider,
                2,
            )
            // Confirm-account-provider presenter from the account list, the login mode presenter,
            // the login helper, app preferences and the enterprise service.
            val confirmAccountProviderPresenterFactory = ComponentRegistry.Builder(
                accountProviderDataSourceProvider,
                loginModePresenterProvider,
                loginHelperFactory,
                defaultAppPreferencesStoreProvider,
                defaultEnterpriseServiceProvider,
            )
            val confirmAccountProviderPresenterAssistedFactory =
                InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterFactory))
            val confirmAccountProviderNodeFactory = ReportMessageNode.MetroFactory(confirmAccountProviderPresenterAssistedFactory)
            put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, confirmAccountProviderNodeFactory)).invoke())

            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

            // Signed-out presenter over the session store and build metadata.
            val signedOutPresenterFactory = NotLoggedInFlowNode.MetroFactory(databaseSessionStoreProvider, providesBuildMetaProvider)
            val signedOutPresenterAssistedFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterAssistedFactory)
            put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(10, signedOutNodeFactory)).invoke())

            // Choose-account-provider presenter over the enterprise service and the login mode
            // presenter.
            val chooseAccountProviderPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
                12,
            )
            val chooseAccountProviderNodeFactory = Pool(25, chooseAccountProviderPresenterFactory)
            put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, chooseAccountProviderNodeFactory)).invoke())

            // Receives this graph itself rather than individual bindings, plus the dispatchers.
            val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(
                InstanceFactory(thisGraphInstance),
                providesCoroutineDispatchersProvider,
            )
            put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, qrCodeLoginFlowNodeFactory)).invoke())

            // Missing key backup needs only build metadata.
            val missingKeyBackupPresenterFactory = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 12)
            val missingKeyBackupNodeFactory = Pool(26, missingKeyBackupPresenterFactory)
            put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, missingKeyBackupNodeFactory)).invoke())

            // Developer settings presenter from flags, rageshake preferences, app preferences and
            // build metadata; the node also gets a singleton no-op renderer.
            val appDeveloperSettingsPresenterFactory = LoginModePresenter.MetroFactory(
                defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                3,
            )
            val appDeveloperSettingsNodeFactory = RoomSelectSearchDataSource.MetroFactory(
                appDeveloperSettingsPresenterFactory,
                NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE,
            )
            put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(5, appDeveloperSettingsNodeFactory)).invoke())

            // Login-with-classic presenter from the login mode presenter, the classic connection,
            // the account list and build metadata.
            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory(
                loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            val loginWithClassicPresenterAssistedFactory =
                InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginWithClassicNodeFactory = RoomSelectNode.MetroFactory(loginWithClassicPresenterAssistedFactory)
            put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, loginWithClassicNodeFactory)).invoke())

            // Bug report presenter from the reporter, crash store, screenshots and app scope; the
            // node factory takes the reporter a second time.
            val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                providesAppCoroutineScopeProvider,
                4,
            )
            val bugReportNodeFactory = FileLock(27, bugReportPresenterFactory, defaultBugReporterProvider)
            put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(13, bugReportNodeFactory)).invoke())

            // Notifications opt-in presenter from the shared permissions factory, the app scope,
            // the permission state and the SDK level.
            val notificationsOptInPresenterFactory = SyncOrchestrator.MetroFactory(
                factoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            val notificationsOptInPresenterAssistedFactory =
                InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            val notificationsOptInNodeFactory = RoomSelectNode.MetroFactory(notificationsOptInPresenterAssistedFactory)
            put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

            // Classic flow presenter over the classic connection and the session store.
            val classicFlowPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                defaultElementClassicConnectionProvider,
                databaseSessionStoreProvider,
                13,
            )
            val classicFlowNodeFactory = OptionsHolder(2, classicFlowPresenterFactory)
            put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, classicFlowNodeFactory)).invoke())

            // Analytics opt-in presenter over build metadata and analytics.
            val analyticsOptInPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                providesBuildMetaProvider,
                defaultAnalyticsServiceProvider,
                1,
            )
            val analyticsOptInNodeFactory = Pool(21, analyticsOptInPresenterFactory)
            put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInNodeFactory)).invoke())

            // The bug report flow uses a locally constructed entry point rather than a graph
            // field.
            val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
            put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

            // Onboarding presenter from eight inputs, among them the enterprise service, access
            // control, rageshake availability, login mode, an application factory, the session
            // store and the account list.
            val onBoardingAudioFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstanceProvider), 9)
            val onBoardingPresenterFactory = TransformScopeImpl(
                providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                onBoardingAudioFactory,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            val onBoardingPresenterAssistedFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            val onBoardingNodeFactory = RoomSelectNode.MetroFactory(onBoardingPresenterAssistedFactory)
            put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(15, onBoardingNodeFactory)).invoke())

            // A MetroFactory over this graph, separate from the lazily built sessionGraphFactory
            // property, so the logged-in flow's factory holds its own session graph factory.
            val sessionGraphFactory = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(thisGraphInstance))
            val loggedInAppScopeFlowNodeFactory = AndroidSvg(19, sessionGraphFactory, defaultImageLoaderHolderProvider)
            put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory)).invoke())
        }

        /**
         * A new ScopesHolder is built on every call, so callers never share one instance. Its
         * scopes come from whatever the build-meta provider yields at call time.
         */
        fun platformService(): ScopesHolder {
            val meta = providesBuildMetaProvider.invoke()
            val api = ScopesHolder()
            api.scopes = meta
            return api
        }

        /**
         * These accessors invoke a field and, for bare factories, cast the result; if a factory's
         * product changes type, the ClassCastException surfaces at the call.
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
         * Assembles the PIN unlock presenter factory from the PIN and biometric managers, two
         * DefaultLogoutUseCase factories and the app scope, then fills the activity's remaining
         * fields from the shared bindings.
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
            val builder = ComponentRegistry.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                sessionFactory,
                providesAppCoroutineScopeProvider,
                lockFactory,
            )
            // InstanceFactory wraps the Impl and invoke returns it unchanged; the cast only
            // restates its type.
            activity.presenterFactory =
                InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke() as PinUnlockPresenter.Factory.Impl
            activity.lockScreenService = defaultLockScreenServiceProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
        }

        /**
         * The receiver gets the same active call manager provider that the incoming-call screen
         * and the call screen use.
         */
        fun inject(receiver: DeclineCallBroadcastReceiver) {
            receiver.activeCallManager = defaultActiveCallManagerProvider.invoke()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Fills seven fields from the shared bindings; the entry point, app preferences and
         * enterprise service come from bare factories and are cast.
         */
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
         * The coordinator comes from the graph, while notificationCreator is a new
         * PlatformAutofillManagerImpl built from the application and the build metadata read on
         * this call.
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

        /**
         * Gathers ten values and packs them into one Uploader handler. The clock and LoadClass are
         * constructed here rather than taken from graph fields, so each injection gets new ones.
         */
        fun inject(receiver: NotificationBroadcastReceiver) {
            val scope = providesAppCoroutineScopeProvider.invoke()
            val clientProvider = matrixSessionCacheProvider.invoke() as MatrixClientProvider
            val sessionPreferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider.invoke()
            val notificationDrawerManager = defaultNotificationDrawerManagerProvider.invoke()
            val actionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            val clock = DefaultSystemClock()
            val onNotifiableEventReceived =
                defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            val loadClass = LoadClass(29)
            val activeRoomsHolder = defaultActiveRoomsHolderProvider.invoke()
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
            // The click handler comes from a provider over a singleton factory.
            receiver.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        /**
         * Builds a new Retrofit object on each injection and sets its six fields, in order, to the
         * pusher subscriber, the session store, the user push stores, the client provider, the
         * Firebase store and the gateway; it becomes the service's new-installation-id handler.
         */
        fun inject(service: VectorFirebaseMessagingService) {
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber
            val sessionStore = databaseSessionStoreProvider.invoke()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider.invoke()
            val clientProvider = matrixSessionCacheProvider.invoke() as MatrixClientProvider
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore
            val gatewayProvider = defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            val installationIdHandler = Retrofit()
            installationIdHandler.serviceMethodCache = pusherSubscriber
            installationIdHandler.callFactory = sessionStore
            installationIdHandler.baseUrl = userPushStoreFactory
            installationIdHandler.converterFactories = clientProvider
            installationIdHandler.callAdapterFactories = firebaseStore
            installationIdHandler.callbackExecutor = gatewayProvider
            service.firebaseNewInstallationIdHandler = installationIdHandler
            // The push parser is a new object on each injection, while the push handler and the
            // foreground-service manager come from shared providers.
            service.pushParser = ByteString.Companion()
            service.pushHandler = defaultPushHandlerProvider.invoke()
            val manager: FetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            service.fetchPushForegroundServiceManager = manager
            service.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Builds the call screen presenter chain from ten factories and a trailing integer,
         * including a fresh analytics factory, two screen-tracker factories and a migration store
         * factory on JSON.
         */
        fun inject(activity: ElementCallActivity) {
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
            val systemClockScreenTrackerFactory = DefaultScreenTracker.MetroFactory(
                defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                0,
            )
            val migrationStoreFactory = DefaultMigrationStore.MetroFactory(defaultJsonProvider, 2)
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
            // box_impl wraps the Impl and invoke hands it back, so the activity receives the Impl
            // itself.
            activity.presenterFactory = InstanceFactory.box_impl(CallScreenPresenter.Factory.Impl(presenterChain))
                .invoke() as CallScreenPresenter.Factory.Impl
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // The picture-in-picture presenter, audio focus and console logger are constructed
            // here around the application, not taken from graph fields.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(WeakReference(17, contextInstance))
            activity.buildMeta = providesBuildMetaProvider.invoke()
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            activity.consoleMessageLogger = BrimeLioLogsConfig(24)
        }

        fun inject(application: ElementXApplication) {
            // Sets a newly constructed RustSdkMetadata, not the rustSdkMetadataProvider binding.
            application.sdkMetadata = RustSdkMetadata()
        }

        // The AppGraph accessors, answered from the fields above. Scoped bindings (the provider(...)
        // fields) give the same instance each time; the others build a new one per call.
        override val sessionGraphFactory: DefaultSessionGraphFactory by lazy { DefaultSessionGraphFactory(thisGraphInstance) }

        /** The fetch-notifications worker is created from the notifiable-event resolver. */
        override val workerProviders: Map<KClass<*>, Any>
            get() = mapOf(DefaultNotifiableEventResolver::class to defaultNotifiableEventResolverProvider)

        /**
         * The analytics provider's product is cast to the interface type declared by AppGraph.
         */
        override fun analyticsService(): AnalyticsService = defaultAnalyticsServiceProvider.invoke() as AnalyticsService

        override fun bugReporter(): DefaultBugReporter = defaultBugReporterProvider.invoke()

        override fun buildMeta(): BuildMeta = providesBuildMetaProvider.invoke()

        /**
         * A new DefaultCacheCleaner on every call, with no graph inputs.
         */
        override fun cacheCleaner(): DefaultCacheCleaner = DefaultCacheCleaner()

        /** A new QR-code login graph on this graph for each login. */
        override fun create(): QrCodeLoginGraph = QrCodeLoginGraphImpl(thisGraphInstance)

        /**
         * A bare factory invoked and cast; it is the same enterprise-service factory that the
         * notification, push and login bindings take.
         */
        override fun enterpriseService(): DefaultEnterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        override fun featureFlagService(): DefaultFeatureFlagService = defaultFeatureFlagServiceProvider.invoke()

        override fun inject(unifiedPushBroadcastReceiver: VectorUnifiedPushMessagingReceiver) {
            // Sets the throttler from the provider that only this method reads.
            unifiedPushBroadcastReceiver.removedGatewayThrottler = unifiedPushRemovedGatewayThrottlerProvider.invoke()
        }

        /**
         * The same lock-screen service provider that inject(PinUnlockActivity) and the
         * notification bindings use.
         */
        override fun lockScreenService(): DefaultLockScreenService = defaultLockScreenServiceProvider.invoke()

        /** The migration screen's entry point holds the migration presenter's provider. */
        override fun migrationEntryPoint(): WeakReference = WeakReference(0, migrationPresenterProvider)
    }
}
