package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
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
 * AppGraph has no members of its own; all the wiring lives in the nested Impl.
 */
class AppGraph {
    /**
     * Implementation of the application's dependency graph. It holds the provider and
     * factory fields that wire up the app's services, storage, networking, notifications
     * and lock screen.
     */
    @Deprecated("Generated graph implementation, do not use directly")
    class Impl : NodeFactoriesBindings {
        /**
         * The application instance, kept public so code outside the module can reach it. It must
         * be set before anything reads contextInstanceProvider or a binding built from it.
         */
        lateinit var contextInstance: ElementXApplication

        /**
         * The same application bound as a plain Context, for bindings that ask for Context rather
         * than the concrete application type. It is private, so only Impl reads it.
         */
        private lateinit var contextInstanceProvider: Context

        /**
         * The graph's reference to itself. Factories that read their dependencies back through the
         * graph need this assigned before they are created. Like every lateinit field here,
         * reading it earlier throws UninitializedPropertyAccessException instead of yielding null.
         */
        internal lateinit var thisGraphInstance: Impl

        /**
         * Internal visibility lets other classes in this module read the scope provider straight
         * from the graph. Private fields can be reached only through Impl's own code.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>

        internal lateinit var providesSharedPreferencesProvider: Provider<SharedPreferences>

        /**
         * Private fields typed to a concrete factory class, rather than Provider, are read only
         * inside Impl. Changing their types affects only this class.
         */
        private lateinit var providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

        /**
         * Fields typed as Provider<T> do not show whether the instance is cached. Callers should
         * not assume two get() calls return the same object unless the binding is scoped.
         */
        internal lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>

        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>

        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>

        internal lateinit var defaultSessionObserverProvider: Provider<DefaultSessionObserver>

        internal lateinit var defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>

        private lateinit var defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory

        private lateinit var providesBuildTypeProvider: Provider<BuildType>

        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>

        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

        internal lateinit var defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>

        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>

        private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>

        private lateinit var rustClientBuilderProvider: RustSdkMetadata.MetroFactory

        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

        internal lateinit var defaultUserAgentProvider: Provider<DefaultUserAgentProvider>

        internal lateinit var defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>

        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory

        private lateinit var providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory

        private lateinit var sessionPathsFactoryProvider: RetrofitFactory.MetroFactory

        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory

        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

        /**
         * DelegateFactory stands in for a provider that is assigned later, so bindings that depend
         * on each other in a cycle can still be built. Calling get() on it before its delegate is
         * set fails, so nothing may read through it until wiring has finished.
         */
        private lateinit var defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<*>

        internal lateinit var defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>

        private lateinit var rustMatrixClientFactoryProvider: RustMatrixClientFactory.MetroFactory

        private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory

        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>

        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>

        private lateinit var defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory

        private lateinit var dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>

        internal lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>

        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>

        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

        private lateinit var defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory

        internal lateinit var defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>

        private lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

        private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory

        private lateinit var aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory

        private lateinit var keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>

        internal lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>

        internal lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>

        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>

        private lateinit var defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory

        private lateinit var defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory

        internal lateinit var defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>

        private lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory

        private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory

        private lateinit var defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory

        internal lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>

        internal lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>

        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>

        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory

        internal lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>

        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>

        private lateinit var defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory

        internal lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>

        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>

        internal lateinit var providesPushDatabaseProvider: Provider<PushDatabaseImpl>

        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory

        private lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory

        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>

        private lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

        private lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

        private lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

        internal lateinit var dateFormattersProvider: Provider<DateFormatters>

        private lateinit var localDateTimeProvider: DefaultScreenTracker.MetroFactory

        private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory

        private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory

        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory

        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>

        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>

        internal lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>

        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory

        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>

        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory

        private lateinit var defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory

        private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory

        private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory

        private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory

        internal lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>

        private lateinit var defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory

        internal lateinit var defaultPushServiceProvider: Provider<DefaultPushService>

        private lateinit var unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>

        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory

        private lateinit var defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory

        internal lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>

        private lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory

        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>

        private lateinit var defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory

        private lateinit var appMigration01Provider: DefaultTestPush.MetroFactory

        private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory

        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>

        internal lateinit var defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory>

        internal lateinit var deviceUnlockCallbackHolderProvider: Provider<DeviceUnlockCallbackHolder>

        internal lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>

        internal lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>

        internal lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>

        internal lateinit var defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>

        internal lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>

        internal lateinit var androidClipboardHelperProvider: Provider<AndroidClipboardHelper>

        internal lateinit var defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver>

        internal lateinit var defaultDurationFormatterProvider: Provider<DefaultDurationFormatter>

        internal lateinit var providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>

        internal lateinit var defaultEmojibaseProvider: Provider<DefaultEmojibaseProvider>

        internal lateinit var fullScreenIntentPermissionsPresenterProvider: Provider<CreatePollPresenter>

        internal lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>

        private lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory

        internal lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>

        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>

        internal lateinit var defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>

        internal lateinit var defaultAnalyticsColdStartWatcherProvider: Provider<DefaultAnalyticsColdStartWatcher>

        internal lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>

        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory

        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory

        private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

        private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory

        private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory

        /**
         * InstanceFactory wraps an object that already exists. Its get() returns that one object
         * on every call and never builds a new one.
         */
        private lateinit var factoryProvider: InstanceFactory<*>

        private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory

        private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    }
}
