package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.`IntentResolver$MetroFactory`
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.loggedin.`SendQueues$MetroFactory`
import io.element.android.appnav.root.`RootPresenter$MetroFactory`
import io.element.android.appnav.session.`MatrixSessionCache$MetroFactory`
import io.element.android.features.createroom.impl.`DefaultCreateRoomEntryPoint$MetroFactory`
import io.element.android.features.enterprise.impl.`DefaultIsEnterpriseBuild$MetroFactory`
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.invite.impl.`DefaultAcceptInvite$MetroFactory`
import io.element.android.features.invite.impl.acceptdecline.`DefaultAcceptDeclineInviteView$MetroFactory`
import io.element.android.features.invite.impl.declineandblock.`DefaultDeclineAndBlockEntryPoint$MetroFactory`
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.`DefaultLockScreenEntryPoint$MetroFactory`
import io.element.android.features.lockscreen.impl.di.`LockScreenConfigBindingContainer$ProvidesLockScreenConfigMetroFactory`
import io.element.android.features.login.impl.login.`LoginModePresenter$MetroFactory`
import io.element.android.features.logout.impl.`DefaultLogoutUseCase$MetroFactory`
import io.element.android.features.logout.impl.direct.`DefaultDirectLogoutView$MetroFactory`
import io.element.android.features.migration.impl.`DefaultMigrationStore$MetroFactory`
import io.element.android.features.preferences.impl.`DefaultCacheService$MetroFactory`
import io.element.android.features.preferences.impl.developer.`NoopExtraDeveloperOptionsRenderer$MetroFactory`
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.securebackup.impl.`DefaultSecureBackupEntryPoint$MetroFactory`
import io.element.android.features.space.impl.root.`SpacePresenter$MetroFactory`
import io.element.android.features.verifysession.impl.outgoing.`DefaultOutgoingVerificationEntryPoint$MetroFactory`
import io.element.android.libraries.audio.impl.`DefaultAudioFocus$MetroFactory`
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.`DefaultPermalinkParser$MetroFactory`
import io.element.android.libraries.matrix.impl.room.alias.`DefaultRoomAliasHelper$MetroFactory`
import io.element.android.libraries.mediaupload.impl.`VideoCompressor$MetroFactory`
import io.element.android.libraries.network.`RetrofitFactory$MetroFactory`
import io.element.android.libraries.oauth.impl.`DefaultOAuthUrlParser$MetroFactory`
import io.element.android.libraries.push.impl.test.`DefaultTestPush$MetroFactory`
import io.element.android.libraries.push.impl.troubleshoot.`IgnoredUsersTest$MetroFactory`
import io.element.android.libraries.push.impl.troubleshoot.`NotificationTest$MetroFactory`
import io.element.android.libraries.roomselect.impl.`DefaultRoomSelectEntryPoint$MetroFactory`
import io.element.android.libraries.slashcommands.impl.`CommandParser$MetroFactory`
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.services.analytics.impl.`DefaultScreenTracker$MetroFactory`
import io.element.android.services.toolbox.impl.sdk.`DefaultBuildVersionSdkIntProvider$MetroFactory`
import io.element.android.services.toolbox.impl.systemclock.`DefaultSystemClock$MetroFactory`
import io.element.android.x.intent.`DefaultIntentProvider$MetroFactory`
import io.element.android.x.oidc.`DefaultOAuthRedirectUrlProvider$MetroFactory`

internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    private val matrixClientInstanceProvider: RustMatrixClient
    private val thisGraphInstance: SessionGraphImpl
    private val providesSyncServiceProvider: `VideoCompressor$MetroFactory`
    internal val sendQueuesProvider: Provider<SendQueues>
    private val providesSessionCoroutineScopeProvider: `VideoCompressor$MetroFactory`
    private val providesSessionVerificationServiceProvider: `VideoCompressor$MetroFactory`
    private val providesSessionIdProvider: `VideoCompressor$MetroFactory`
    private val providesSessionPreferencesStoreProvider: `CommandParser$MetroFactory`
    private val defaultBuildVersionSdkIntProvider: `DefaultBuildVersionSdkIntProvider$MetroFactory`
    internal val defaultFtueServiceProvider: Provider<DefaultFtueService>
    private val localDateTimeProvider: `DefaultScreenTracker$MetroFactory`
    private val defaultDateFormatterDayProvider: `RetrofitFactory$MetroFactory`
    private val androidStringProvider: `DefaultTestPush$MetroFactory`
    private val defaultDateFormatterProvider: `RootPresenter$MetroFactory`
    private val defaultPermalinkParserProvider: `DefaultPermalinkParser$MetroFactory`
    private val defaultRoomLatestEventFormatterProvider: `NotificationTest$MetroFactory`
    private val roomListRoomSummaryFactoryProvider: `DefaultLogoutUseCase$MetroFactory`
    private val providesNotificationSettingsServiceProvider: `VideoCompressor$MetroFactory`
    private val providesRoomListServiceProvider: `VideoCompressor$MetroFactory`
    internal val roomListDataSourceProvider: Provider<RoomListDataSource>
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler>
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler>
    internal val liveLocationStoreProvider: Provider<LiveLocationStore>
    private val defaultSystemClockProvider: `DefaultSystemClock$MetroFactory`
    internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager>
    private val providesMediaPreviewServiceProvider: `VideoCompressor$MetroFactory`
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore>
    internal val mentionSpanThemeProvider: Provider<MentionSpanTheme>
    private val providesAppForegroundStateServiceProvider: `DefaultIntentProvider$MetroFactory`
    private val defaultSessionEnterpriseServiceProvider: `DefaultIsEnterpriseBuild$MetroFactory`
    private val defaultStartDMActionProvider: `MatrixSessionCache$MetroFactory`
    private val defaultPermalinkBuilderProvider: `DefaultPermalinkParser$MetroFactory`
    private val providesEncryptionServiceProvider: `VideoCompressor$MetroFactory`
    private val defaultAppPreferencesStoreProvider: `DefaultScreenTracker$MetroFactory`
    private val providesCacheDirectoryProvider: `AppBindingContainer$ProvidesCacheDirectoryMetroFactory`
    private val defaultEnterpriseServiceProvider: `RetrofitFactory$MetroFactory`
    private val defaultRageshakeFeatureAvailabilityProvider: `DefaultMigrationStore$MetroFactory`
    private val preferencesCrashDataStoreProvider: `DefaultMigrationStore$MetroFactory`
    private val defaultRageshakePreferencesPresenterProvider: `IntentResolver$MetroFactory`
    private val defaultAnnouncementServiceProvider: `RetrofitFactory$MetroFactory`
    private val defaultAccountProviderAccessControlProvider: `DefaultLogoutUseCase$MetroFactory`
    private val defaultLockScreenEntryPointProvider: `DefaultLockScreenEntryPoint$MetroFactory`
    private val androidFileSizeFormatterProvider: `SendQueues$MetroFactory`
    private val defaultDirectLogoutViewProvider: `DefaultDirectLogoutView$MetroFactory`
    private val directLogoutPresenterProvider: `SendQueues$MetroFactory`
    private val defaultRoomAliasHelperProvider: `DefaultRoomAliasHelper$MetroFactory`
    private val defaultPickerProvider: `VideoCompressor$MetroFactory`
    private val defaultMediaOptimizationConfigProvider: `DefaultScreenTracker$MetroFactory`
    private val defaultTemporaryUriDeleterProvider: `DefaultAudioFocus$MetroFactory`
    private val androidMediaPreProcessorProvider: `NotificationTest$MetroFactory`
    private val androidPermissionActionsProvider: `VideoCompressor$MetroFactory`
    private val factoryProvider: InstanceFactory<*>
    private val providesLockScreenConfigProvider: `LockScreenConfigBindingContainer$ProvidesLockScreenConfigMetroFactory`
    private val pinUnlockHelperProvider: `DefaultLogoutUseCase$MetroFactory`
    private val factoryProvider2: InstanceFactory<*>
    private val defaultRoomGraphFactoryProvider: `DefaultRoomGraphFactory$MetroFactory`
    private val noopExtraDeveloperOptionsRendererProvider: `NoopExtraDeveloperOptionsRenderer$MetroFactory`
    private val providesSeenInvitesStoreProvider: `SendQueues$MetroFactory`
    private val defaultClearCacheUseCaseProvider: `SpacePresenter$MetroFactory`
    private val appDeveloperSettingsPresenterProvider: `LoginModePresenter$MetroFactory`
    private val preferencesLockScreenStoreProvider: `DefaultLogoutUseCase$MetroFactory`
    private val defaultScreenTrackerProvider: `DefaultScreenTracker$MetroFactory`
    private val defaultIndicatorServiceProvider: `DefaultScreenTracker$MetroFactory`
    private val defaultSecureBackupEntryPointProvider: `DefaultSecureBackupEntryPoint$MetroFactory`
    private val defaultOutgoingVerificationEntryPointProvider: `DefaultOutgoingVerificationEntryPoint$MetroFactory`
    private val defaultCreateRoomEntryPointProvider: `DefaultCreateRoomEntryPoint$MetroFactory`
    private val factoryProvider3: InstanceFactory<*>
    private val defaultJoinRoomProvider: `SendQueues$MetroFactory`
    private val defaultDeclineInviteProvider: `MatrixSessionCache$MetroFactory`
    private val acceptDeclineInvitePresenterProvider: `RetrofitFactory$MetroFactory`
    private val defaultPushDataStoreProvider: `LoginModePresenter$MetroFactory`
    private val defaultAcceptDeclineInviteViewProvider: `DefaultAcceptDeclineInviteView$MetroFactory`
    private val defaultDeclineAndBlockEntryPointProvider: `DefaultDeclineAndBlockEntryPoint$MetroFactory`
    private val defaultInviteFriendsUseCaseProvider: `DefaultAcceptInvite$MetroFactory`
    private val defaultPreferencesEntryPointProvider: `DefaultCacheService$MetroFactory`
    private val saveAccountProviderToHistoryProvider: `DefaultLogoutUseCase$MetroFactory`
    private val defaultLocalNetworkPermissionAdvisorProvider: `IntentResolver$MetroFactory`
    private val localNetworkPermissionGateProvider: `RetrofitFactory$MetroFactory`
    private val loginModePresenterProvider: `LoginModePresenter$MetroFactory`
    private val matrixUserRepositoryProvider: `RetrofitFactory$MetroFactory`
    private val defaultRoomSelectEntryPointProvider: `DefaultRoomSelectEntryPoint$MetroFactory`
    private val defaultUnifiedPushDistributorProvider: `DefaultIntentProvider$MetroFactory`
    private val notificationActionIdsProvider: `DefaultOAuthUrlParser$MetroFactory`
    private val defaultIsPlayServiceAvailableProvider: `DefaultIntentProvider$MetroFactory`
    private val sharedPreferencesUnifiedPushStoreProvider: `IgnoredUsersTest$MetroFactory`
    private val defaultPushClientSecretProvider: `DefaultTestPush$MetroFactory`
    private val defaultUnifiedPushPushConfigProvider: `DefaultScreenTracker$MetroFactory`
    private val defaultPusherSubscriberProvider: `CommandParser$MetroFactory`
    private val sharedPreferencesFirebaseStoreProvider: `DefaultOAuthRedirectUrlProvider$MetroFactory`
    private val defaultRotateFirebaseSessionProvider: `RetrofitFactory$MetroFactory`
}
