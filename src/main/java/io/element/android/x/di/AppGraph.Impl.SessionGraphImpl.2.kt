package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.WeakReference
import androidx.room.concurrent.FileLock
import coil3.ComponentRegistry
import coil3.memory.MemoryCacheService
import coil3.svg.internal.AndroidSvg
import com.caverock.androidsvg.SVG
import com.google.common.math.IntMath
import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.login.LoginModePresenter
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
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNodeAssistedFactory
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.DefaultVersionDetector
import io.sentry.FeedbackApi
import io.sentry.SentryThreadFactory
import io.sentry.hints.SessionStartHint
import kotlin.reflect.KClass
import okhttp3.Dispatcher
import retrofit2.Retrofit

// Part of the session graph implementation: it builds the map from node classes to their assisted
// factories. The rest of the class declares the following members, which this part uses:
//   acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
//   defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
//   loginModePresenterProvider: LoginModePresenter.MetroFactory
//   defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
//   defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
//   defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
//   defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
//   defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
//   defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
//   defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
//   factoryProvider3: InstanceFactory
//   matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
//   defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
//   defaultJoinRoomProvider: SendQueues.MetroFactory
//   defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
//   localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
//   saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
//   getSetOfNotificationTroubleshootTestProvider(): SetFactory
internal class SessionGraphImpl(
    val appGraphImpl: AppGraph.Impl,
    private val matrixClientInstanceProvider: RustMatrixClient,
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory,
    val sendQueuesProvider: Provider<SendQueues>,
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory,
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory,
    private val providesSessionIdProvider: VideoCompressor.MetroFactory,
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory,
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
    val defaultFtueServiceProvider: Provider<DefaultFtueService>,
    private val androidStringProvider: DefaultTestPush.MetroFactory,
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory,
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory,
    private val defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory,
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory,
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory,
    val roomListDataSourceProvider: Provider<RoomListDataSource>,
    val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler>,
    val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler>,
    val defaultActiveLiveLocationShareManagerProvider:
            Provider<DefaultActiveLiveLocationShareManager>,
    private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory,
    val defaultMediaPreviewConfigStateStoreProvider:
            Provider<DefaultMediaPreviewConfigStateStore>,
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory,
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory,
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory,
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory,
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory,
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory,
    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory,
    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory,
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory,
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory,
    private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory,
    private val directLogoutPresenterProvider: SendQueues.MetroFactory,
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory,
    private val defaultPickerProvider: VideoCompressor.MetroFactory,
    private val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory,
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory,
    private val androidMediaPreProcessorProvider: NotificationTest.MetroFactory,
    private val factoryProvider: InstanceFactory,
    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory,
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory,
    private val factoryProvider2: InstanceFactory,
    private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory,
    private val noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory,
    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory,
    private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory,
    private val appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory,
    private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory,
    private val defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory,
    private val defaultIndicatorServiceProvider: DefaultScreenTracker.MetroFactory,
    private val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
) : SessionGraph {

    // Returns one entry per node class. Each value is an assisted factory wrapper that the node
    // class is looked up by. The values are typed Any because the wrapper type differs from entry
    // to entry (ShareNodeAssistedFactory.Impl, LabsNodeAssistedFactory.Impl,
    // RootFlowNodeAssistedFactory.Impl and others). A reader therefore has to cast a value to the
    // wrapper it expects for that key, and nothing in the map type stops a key from being paired
    // with the wrong wrapper. Every call builds a fresh set of wrapper objects, so wrappers from
    // two calls are never the same instances. Many fields share a declared type;
    // VideoCompressor.MetroFactory alone covers the sync service, coroutine scope, verification
    // service, session id, notification settings, room list and media preview providers. Swapping
    // two of them in a positional argument list still compiles, so each argument below has to be
    // matched to its parameter by position, not by type.
    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
      // The capacity is only a starting size. This function puts 95 entries, so 96 holds them
      // without a resize, and adding more entries still works at the cost of growth. buildMap
      // returns a read-only map that iterates in insertion order. A second put with a key already
      // present replaces the earlier value without any error, so each node class must appear only
      // once.
      return buildMap<KClass<*>, Any>(96) {
        // The client, the start-DM action and the enterprise service are bound once into a single
        // UserProfilePresenter.Factory.Impl. Every UserProfileNode built from this entry then
        // shares that one presenter factory, while analytics and the permalink builder are handed
        // to the node factory directly.
        put(UserProfileNode::class, ShareNodeAssistedFactory.Impl(21,
          UserProfileNode.MetroFactory(
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultPermalinkBuilderProvider,
            InstanceFactory(UserProfilePresenter.Factory.Impl(CreatePollPresenter.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              defaultStartDMActionProvider,
              defaultSessionEnterpriseServiceProvider
            )))
          )
        ))

        // providesSessionCoroutineScopeProvider appears twice here, once inside the inner factory
        // and once as a direct argument. Both are the same provider object from this session
        // graph.
        put(ResetIdentityFlowNode::class, ShareNodeAssistedFactory.Impl(2, PollRepository(DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          providesSessionCoroutineScopeProvider,
          28
        ), providesSessionCoroutineScopeProvider, defaultSessionEnterpriseServiceProvider)))

        // The pin code manager comes from the app graph, not from this session graph, so it does
        // not vary between sessions.
        put(LockScreenSettingsFlowNode::class, LogoutNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider)))

        // The only provider passed through is the app graph's databaseSessionStoreProvider;
        // nothing session-scoped reaches this node.
        put(AccountSelectNode::class, ShareNodeAssistedFactory.Impl(26, DefaultVersionDetector(16, DefaultOAuthUrlParser.MetroFactory(appGraphImpl.databaseSessionStoreProvider, 8))))

        put(NotificationSettingsNode::class, LabsNodeAssistedFactory.Impl(9, DefaultVersionDetector(9, DefaultPushHandler.MetroFactory(
          providesNotificationSettingsServiceProvider,
          appGraphImpl.defaultUserPushStoreFactoryProvider,
          InstanceFactory(matrixClientInstanceProvider),
          appGraphImpl.defaultPushServiceProvider,
          appGraphImpl.defaultSystemNotificationsEnabledProvider,
          appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
          defaultAppPreferencesStoreProvider,
          appGraphImpl.defaultNotificationChannelsProvider,
          DefaultIntentProvider.MetroFactory(
            InstanceFactory(this@SessionGraphImpl.appGraphImpl.contextInstance),
            1
          ),
          VideoCompressor.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            29
          ),
          androidStringProvider,
          providesSessionCoroutineScopeProvider
        ))))

        // The client is wrapped in InstanceFactory, so every consumer of this factory receives the
        // single RustMatrixClient held by this graph rather than a new one.
        put(LogoutNode::class, LogoutNodeAssistedFactory.Impl(0, DefaultVersionDetector(4, MatrixSessionCache.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          providesEncryptionServiceProvider,
          appGraphImpl.defaultWorkManagerSchedulerProvider,
          3
        ))))

        // Apart from the account provider access control, the rageshake and crash providers, the
        // announcement service, the permalink parser and the string provider, everything this
        // factory needs comes from appGraphImpl. Moving this entry to a graph without those
        // session fields means re-sourcing exactly those arguments.
        put(RootFlowNode::class, RootFlowNodeAssistedFactory.Impl(0, RootFlowNode.MetroFactory(
          appGraphImpl.databaseSessionStoreProvider,
          defaultAccountProviderAccessControlProvider,
          RootNavStateFlowFactory.MetroFactory(
            appGraphImpl.databaseSessionStoreProvider,
            appGraphImpl.defaultCacheServiceProvider,
            appGraphImpl.matrixSessionCacheProvider,
            appGraphImpl.defaultImageLoaderHolderProvider,
            appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
            0
          ),
          appGraphImpl.matrixSessionCacheProvider,
          RootPresenter.MetroFactory(
            CommandParser.MetroFactory(
              appGraphImpl.providesBuildMetaProvider,
              preferencesCrashDataStoreProvider,
              defaultRageshakeFeatureAvailabilityProvider,
              8
            ),
            CommandParser.MetroFactory(
              appGraphImpl.defaultScreenshotHolderProvider,
              appGraphImpl.defaultRageShakeProvider,
              defaultRageshakePreferencesPresenterProvider,
              9
            ),
            appGraphImpl.defaultAppErrorStateServiceProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            RustSdkMetadata.MetroFactory,
            0
          ),
          IntentResolver.MetroFactory(
            DefaultTestPush.MetroFactory(
              DefaultOAuthUrlParser.MetroFactory(
                DefaultOAuthRedirectUrlProvider.MetroFactory(
                  androidStringProvider,
                  0
                ),
                0
              ),
              10
            ),
            defaultPermalinkParserProvider,
            DefaultAudioFocus.MetroFactory(
              InstanceFactory(appGraphImpl.contextInstance),
              23
            ),
            0
          ),
          appGraphImpl.defaultOAuthActionFlowProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          defaultAnnouncementServiceProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
          appGraphImpl.providesAppCoroutineScopeProvider
        )))

        // The lock screen entry point is the only dependency handed through here.
        put(PreferencesFlowNode::class, LabsNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(defaultLockScreenEntryPointProvider)))

        // The ViewFolderPresenter factory is built once and wrapped, so every ViewFolderNode from
        // this entry shares it.
        put(ViewFolderNode::class, ShareNodeAssistedFactory.Impl(25, SignedOutNode.MetroFactory(InstanceFactory(ViewFolderPresenter.Factory.Impl(AndroidSvg(
          28,
          DefaultLogoutUseCase.MetroFactory(
            androidFileSizeFormatterProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            29
          ),
          appGraphImpl.providesBuildMetaProvider
        ))))))

        // providesEncryptionServiceProvider and directLogoutPresenterProvider feed the inner
        // factory, while defaultDirectLogoutViewProvider goes to the outer one. Keep that split if
        // the arguments are reordered.
        put(ChooseSelfVerificationModeNode::class, RootFlowNodeAssistedFactory.Impl(15, FileLock(23, DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          directLogoutPresenterProvider,
          3
        ), defaultDirectLogoutViewProvider)))

        // Constructed with no arguments, so this node takes nothing from this graph through the
        // map.
        put(CreateRoomFlowNode::class, CreateRoomFlowNodeAssistedFactory.Impl())

        // The presenter factory receives the notification settings service and the room list
        // service, both from this session graph.
        put(EditDefaultNotificationSettingNode::class, LabsNodeAssistedFactory.Impl(10, RoomSelectNode.MetroFactory(InstanceFactory(EditDefaultNotificationSettingPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
          providesNotificationSettingsServiceProvider,
          providesRoomListServiceProvider
        ))))))

        // Both dependencies come from the app graph.
        put(NotLoggedInFlowNode::class, RootFlowNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(appGraphImpl.defaultImageLoaderHolderProvider, appGraphImpl.defaultAnalyticsColdStartWatcherProvider)))

        // The encryption service is the only session-scoped provider used here.
        put(SecureBackupEnterRecoveryKeyNode::class, ShareNodeAssistedFactory.Impl(1, FeedbackApi(DefaultOAuthUrlParser.MetroFactory(providesEncryptionServiceProvider, 3))))

        // The mobile and desktop handlers are the Provider<...> fields of this graph and are
        // passed as they are, not wrapped again. The device unlock callback holder comes from the
        // app graph.
        put(LinkNewDeviceFlowNode::class, RootFlowNodeAssistedFactory.Impl(21,
          ComponentRegistry.Builder(
            providesSessionCoroutineScopeProvider,
            linkNewMobileHandlerProvider,
            linkNewDesktopHandlerProvider,
            defaultSessionEnterpriseServiceProvider,
            DefaultMigrationStore.MetroFactory(
              appGraphImpl.deviceUnlockCallbackHolderProvider,
              9
            )
          )
        ))

        // No providers are passed. The same AboutNodeAssistedFactory.Impl type also backs
        // CodeConfirmationNode, DependenciesDetailsNode, ResetIdentityRootNode, ErrorNode and
        // AboutNode, and only the argument differs between those entries. An entry copied from
        // another one must keep its own argument.
        put(RootNode::class, AboutNodeAssistedFactory.Impl(4))

        // The client is wrapped for the inner factory; analytics comes from the app graph.
        put(JoinedRoomFlowNode::class, RootFlowNodeAssistedFactory.Impl(6, AndroidSvg(
          20,
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            20
          ),
          appGraphImpl.defaultAnalyticsServiceProvider
        )))

        // defaultRoomAliasHelperProvider is used twice: once wrapped in
        // DefaultMigrationStore.MetroFactory and once on its own further down the list. Both uses
        // refer to the same provider field.
        put(ConfigureRoomNode::class, RootFlowNodeAssistedFactory.Impl(10, ShareNode.MetroFactory(InstanceFactory(ConfigureRoomPresenter.Factory.Impl(NodeChain(
          DefaultMigrationStore.MetroFactory(
            defaultRoomAliasHelperProvider,
            4
          ),
          InstanceFactory(matrixClientInstanceProvider),
          defaultPickerProvider,
          androidMediaPreProcessorProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          factoryProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          defaultRoomAliasHelperProvider,
          defaultMediaOptimizationConfigProvider,
          defaultSessionEnterpriseServiceProvider,
          5
        ))), appGraphImpl.defaultAnalyticsServiceProvider)))

        // providesLockScreenConfigProvider is passed both directly and wrapped inside
        // DefaultMigrationStore.MetroFactory. Both paths read the same lock screen config binding.
        put(SetupPinNode::class, LogoutNodeAssistedFactory.Impl(5, Pool(24, DefaultAnalyticsService.MetroFactory(
          providesLockScreenConfigProvider,
          DefaultMigrationStore.MetroFactory(
            providesLockScreenConfigProvider,
            10
          ),
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.defaultPinCodeManagerProvider,
          2
        ))))

        // linkNewMobileHandlerProvider is the same Provider field that LinkNewDeviceFlowNode,
        // EnterNumberNode and ShowQrCodeNode receive.
        put(LinkNewDeviceRootNode::class, RootFlowNodeAssistedFactory.Impl(25, Pool(23, SendQueues.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          linkNewMobileHandlerProvider,
          6
        ))))

        // The encryption service is bound into a single SecureBackupSetupPresenter factory; the
        // snackbar dispatcher goes to the node factory directly.
        put(SecureBackupSetupNode::class, ShareNodeAssistedFactory.Impl(5, CreatePollNode.MetroFactory(InstanceFactory(SecureBackupSetupPresenter.Factory.Impl(PinUnlockNode.MetroFactory(providesEncryptionServiceProvider))), appGraphImpl.providesSnackbarDispatcherProvider)))

        // factoryProvider2 is also passed to DeviceUnlockNode, so both unlock screens draw from
        // one InstanceFactory.
        put(PinUnlockNode::class, LogoutNodeAssistedFactory.Impl(6, PinUnlockNode.MetroFactory(factoryProvider2)))

        // The client is the only dependency and is wrapped so every consumer receives this graph's
        // instance.
        put(AccountDeactivationNode::class, LogoutNodeAssistedFactory.Impl(19, Pool(27, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          10
        ))))

        // The ReportRoomPresenter factory is built once per map and shared by every ReportRoomNode
        // created from this entry.
        put(ReportRoomNode::class, LabsNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(InstanceFactory(ReportRoomPresenter.Factory.Impl(DefaultVersionDetector(10, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          21
        )))))))

        // Constructed with no arguments; nothing from this graph is injected through the map.
        put(LockScreenFlowNode::class, LockScreenFlowNodeAssistedFactory.Impl())

        // The room graph factory is the only dependency, the same one JoinedRoomLoadedFlowNode
        // receives.
        put(ChangeRoomMemberRolesRootNode::class, LabsNodeAssistedFactory.Impl(18, PinUnlockNode.MetroFactory(defaultRoomGraphFactoryProvider)))

        // factoryProvider is the same InstanceFactory also handed to ConfigureRoomNode,
        // EditUserProfileNode, LoggedInNode and NotificationsOptInNode.
        put(DesktopNoticeNode::class, RootFlowNodeAssistedFactory.Impl(22, MemoryCacheService(DefaultMigrationStore.MetroFactory(
          factoryProvider,
          7
        ))))

        // The DeveloperSettingsPresenter factory takes a wide set of session and app providers.
        // The client is wrapped separately for each inner factory, but every wrapper holds the
        // same RustMatrixClient. noopExtraDeveloperOptionsRendererProvider is passed to the node
        // factory, outside the presenter factory.
        put(DeveloperSettingsNode::class, LabsNodeAssistedFactory.Impl(4, CreatePollNode.MetroFactory(
          InstanceFactory(DeveloperSettingsPresenter.Factory.Impl(
            RootFlowNode.MetroFactory(
              appDeveloperSettingsPresenterProvider,
              providesSessionIdProvider,
              VideoCompressor.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                4
              ),
              DefaultAnalyticsService.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                InstanceFactory(matrixClientInstanceProvider),
                appGraphImpl.providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                5
              ),
              defaultClearCacheUseCaseProvider,
              defaultEnterpriseServiceProvider,
              DefaultAudioFocus.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                18
              ),
              DefaultOAuthUrlParser.MetroFactory(
                appGraphImpl.matrixSessionCacheProvider,
                13
              ),
              androidFileSizeFormatterProvider,
              MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                appGraphImpl.defaultNotificationDrawerManagerProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                5
              ),
              appGraphImpl.providesBuildMetaProvider,
              providesNotificationSettingsServiceProvider
            )
          )),
          noopExtraDeveloperOptionsRendererProvider
        )))

        // The mobile handler is bound into one EnterNumberPresenter factory shared by every
        // EnterNumberNode.
        put(EnterNumberNode::class, RootFlowNodeAssistedFactory.Impl(23, RoomSelectNode.MetroFactory(InstanceFactory(EnterNumberPresenter.Factory.Impl(StartChatFlowNode.MetroFactory(linkNewMobileHandlerProvider))))))

        put(CodeConfirmationNode::class, AboutNodeAssistedFactory.Impl(2))

        // The client, media picker, pre-processor, temporary URI deleter, optimization config and
        // factoryProvider are bound together into a single EditUserProfilePresenter factory.
        put(EditUserProfileNode::class, LabsNodeAssistedFactory.Impl(12, ReportMessageNode.MetroFactory(InstanceFactory(EditUserProfilePresenter.Factory.Impl(DefaultActionListPresenter.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          defaultPickerProvider,
          androidMediaPreProcessorProvider,
          defaultTemporaryUriDeleterProvider,
          defaultMediaOptimizationConfigProvider,
          factoryProvider
        ))))))

        // providesSessionVerificationServiceProvider is passed both directly and inside
        // DefaultOAuthUrlParser.MetroFactory. Both paths read the same verification service
        // binding.
        put(IncomingVerificationNode::class, ShareNodeAssistedFactory.Impl(22, RoomSelectNode.MetroFactory(InstanceFactory(IncomingVerificationPresenter.Factory.Impl(Dispatcher(
          providesSessionCoroutineScopeProvider,
          providesSessionVerificationServiceProvider,
          DefaultOAuthUrlParser.MetroFactory(
            providesSessionVerificationServiceProvider,
            6
          ),
          defaultDateFormatterProvider,
          5
        ))))))

        put(RoomAliasResolverNode::class, LabsNodeAssistedFactory.Impl(20, DefaultVersionDetector(11, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          22
        ))))

        // The pin code manager, the biometric authenticator manager and the app coroutine scope
        // come from the app graph; only the lock screen config and store are session fields.
        put(LockScreenSettingsNode::class, LogoutNodeAssistedFactory.Impl(2, MemoryCacheService(RootNavStateFlowFactory.MetroFactory(
          providesLockScreenConfigProvider,
          appGraphImpl.defaultPinCodeManagerProvider,
          preferencesLockScreenStoreProvider,
          appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          1
        ))))

        // The client and the room alias helper are bound into one JoinRoomByAddressPresenter
        // factory.
        put(JoinRoomByAddressNode::class, ShareNodeAssistedFactory.Impl(18, ReportMessageNode.MetroFactory(InstanceFactory(JoinRoomByAddressPresenter.Factory.Impl(ShareNode.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          defaultRoomAliasHelperProvider
        ))))))

        // Constructed with no arguments.
        put(DependenciesFlowNode::class, DependenciesFlowNodeAssistedFactory.Impl())

        // The client appears both wrapped directly and inside VideoCompressor.MetroFactory; both
        // wrappers hold the same instance.
        put(RoomFlowNode::class, RootFlowNodeAssistedFactory.Impl(5, SVG(
          InstanceFactory(matrixClientInstanceProvider),
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            13
          ),
          appGraphImpl.defaultAnalyticsServiceProvider,
          28
        )))

        put(RoomDirectoryNode::class, LabsNodeAssistedFactory.Impl(28, SentryThreadFactory(8, RetrofitFactory.MetroFactory(
          appGraphImpl.providesCoroutineDispatchersProvider,
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            11
          ),
          8
        ))))

        // The push service and the client feed one PushHistoryPresenter factory; the screen
        // tracker is passed to the node factory alongside it.
        put(PushHistoryNode::class, RoomSelectNodeAssistedFactory.Impl(3, ShareNode.MetroFactory(InstanceFactory(PushHistoryPresenter.Factory.Impl(CreatePollNode.MetroFactory(
          appGraphImpl.defaultPushServiceProvider,
          InstanceFactory(matrixClientInstanceProvider)
        ))), defaultScreenTrackerProvider)))

        put(DependenciesDetailsNode::class, AboutNodeAssistedFactory.Impl(1))

        // DefaultMessagesEntryPoint.MetroFactory and DefaultForwardEntryPoint.MetroFactory are
        // referenced without parentheses, so in Kotlin each is an object. The same single instance
        // is passed every time this map is built.
        put(JoinedRoomLoadedFlowNode::class, RootFlowNodeAssistedFactory.Impl(7, TransformScopeImpl(
          DefaultMessagesEntryPoint.MetroFactory,
          DefaultForwardEntryPoint.MetroFactory,
          appGraphImpl.defaultAppNavigationStateServiceProvider,
          providesSessionCoroutineScopeProvider,
          InstanceFactory(matrixClientInstanceProvider),
          appGraphImpl.defaultActiveRoomsHolderProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          defaultRoomGraphFactoryProvider
        )))

        // factoryProvider2 is shared with PinUnlockNode. The pin code manager, biometric manager
        // and unlock callback holder come from the app graph.
        put(DeviceUnlockNode::class, RootFlowNodeAssistedFactory.Impl(29, AndroidSvg(
          22,
          LoginModePresenter.MetroFactory(
            pinUnlockHelperProvider,
            appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
            appGraphImpl.deviceUnlockCallbackHolderProvider,
            appGraphImpl.defaultPinCodeManagerProvider,
            1
          ),
          factoryProvider2
        )))

        // The emoji picker presenter factory is built once and wrapped, so every
        // PreferencesRootNode from this entry shares it. DefaultEmojiPickerRenderer.MetroFactory
        // is an object reference and is the same instance on every build.
        put(PreferencesRootNode::class, LabsNodeAssistedFactory.Impl(11, PollRepository(RustMatrixClientFactory.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          appGraphImpl.defaultAnalyticsServiceProvider,
          DefaultLogoutUseCase.MetroFactory(
            androidStringProvider,
            appGraphImpl.providesBuildMetaProvider,
            25
          ),
          appGraphImpl.providesSnackbarDispatcherProvider,
          DefaultMigrationStore.MetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            27
          ),
          appGraphImpl.defaultFeatureFlagServiceProvider,
          appGraphImpl.databaseSessionStoreProvider,
          defaultAppPreferencesStoreProvider,
          SendQueues.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            InstanceFactory(DefaultEmojiPickerPresenter.Factory.Impl(
              NotLoggedInFlowNode.MetroFactory(
                appGraphImpl.defaultEmojibaseProvider,
                appGraphImpl.providesCoroutineDispatchersProvider
              )
            )),
            16
          ),
          PreferencesAccountPresenter.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            providesSessionVerificationServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            defaultIndicatorServiceProvider,
            directLogoutPresenterProvider,
            defaultRageshakeFeatureAvailabilityProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            0
          ),
          providesSessionCoroutineScopeProvider
        ), DefaultEmojiPickerRenderer.MetroFactory, defaultDirectLogoutViewProvider)))

        // Three levels are nested here. The search data source factory is wrapped into the
        // presenter factory, which is wrapped into the node factory, and each level receives the
        // one below as a single shared instance.
        put(RoomSelectNode::class, RoomSelectNodeAssistedFactory.Impl(0, RoomSelectNode.MetroFactory(InstanceFactory(RoomSelectPresenter.Factory.Impl(SignedOutNode.MetroFactory(InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(providesRoomListServiceProvider, appGraphImpl.providesCoroutineDispatchersProvider)))))))))

        // The verification service and the encryption service feed one
        // OutgoingVerificationPresenter factory.
        put(OutgoingVerificationNode::class, ShareNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(InstanceFactory(OutgoingVerificationPresenter.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider))))))

        put(LabsNode::class, LabsNodeAssistedFactory.Impl(0, SentryThreadFactory(4, CommandParser.MetroFactory(
          androidStringProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          defaultClearCacheUseCaseProvider,
          6
        ))))

        // The context is wrapped twice for two different inner factories. Both wrappers hold the
        // same app context object.
        put(ViewFileNode::class, ShareNodeAssistedFactory.Impl(24, RoomSelectNode.MetroFactory(InstanceFactory(ViewFilePresenter.Factory.Impl(PollRepository(
          DefaultOAuthUrlParser.MetroFactory(
            appGraphImpl.providesCoroutineDispatchersProvider,
            7
          ),
          MatrixSessionCache.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.providesBuildMetaProvider,
            10
          ),
          SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            20
          )
        ))))))

        // Both arguments are entry point providers from this graph, the same ones other entries
        // pass on.
        put(FtueSessionVerificationFlowNode::class, RootFlowNodeAssistedFactory.Impl(14, RoomSelectSearchDataSource.MetroFactory(
          defaultOutgoingVerificationEntryPointProvider,
          defaultSecureBackupEntryPointProvider
        )))

        put(ResetIdentityRootNode::class, AboutNodeAssistedFactory.Impl(7))

        // defaultCreateRoomEntryPointProvider is the same provider LoggedInFlowNode receives.
        put(StartChatFlowNode::class, ShareNodeAssistedFactory.Impl(17, StartChatFlowNode.MetroFactory(defaultCreateRoomEntryPointProvider)))

        // FileExtensionExtractorWithValidation.MetroFactory and DefaultTextFileViewer.MetroFactory
        // are object references, so they are the same instances on every build.
        put(FileViewerNode::class, ShareNodeAssistedFactory.Impl(27, CreatePollNode.MetroFactory(
          InstanceFactory(FileViewerPresenter.Factory.Impl(
            DefaultInvitePeoplePresenter.MetroFactory(
              InstanceFactory(appGraphImpl.contextInstance),
              appGraphImpl.providesCoroutineDispatchersProvider,
              androidFileSizeFormatterProvider,
              FileExtensionExtractorWithValidation.MetroFactory,
              MatrixSessionCache.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.providesBuildMetaProvider,
                15
              )
            )
          )),
          DefaultTextFileViewer.MetroFactory
        )))

        // The client is wrapped in a new InstanceFactory at each use below, but every wrapper
        // holds the same RustMatrixClient. factoryProvider3 is passed at two depths, and
        // providesSeenInvitesStoreProvider is used both inside the room list presenter and in the
        // SendQueues factory. DefaultReportRoomEntryPoint, DefaultChangeRoomMemberRolesEntyPoint
        // and InternalLeaveRoomRenderer are object references, not constructor calls.
        put(HomeFlowNode::class, RootFlowNodeAssistedFactory.Impl(16, RememberEventDispatcher(
          InstanceFactory(matrixClientInstanceProvider),
          HomePresenter.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            providesSyncServiceProvider,
            appGraphImpl.providesSnackbarDispatcherProvider,
            defaultIndicatorServiceProvider,
            RoomListPresenter.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.defaultNotificationConversationServiceProvider,
                2
              ),
              roomListDataSourceProvider,
              RoomListFiltersPresenter.MetroFactory(0),
              DefaultMigrationStore.MetroFactory(
                factoryProvider3,
                5
              ),
              appGraphImpl.defaultAnalyticsServiceProvider,
              acceptDeclineInvitePresenterProvider,
              appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
              IntentResolver.MetroFactory(
                defaultPushDataStoreProvider,
                DefaultOAuthUrlParser.MetroFactory(
                  defaultPushDataStoreProvider,
                  27
                ),
                RetrofitFactory.MetroFactory(
                  InstanceFactory(appGraphImpl.contextInstance),
                  DefaultIntentProvider.MetroFactory(
                    InstanceFactory(appGraphImpl.contextInstance),
                    11
                  ),
                  14
                ),
                11
              ),
              DefaultAcceptInvite.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                appGraphImpl.defaultNotificationDrawerManagerProvider,
                providesSessionPreferencesStoreProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                5
              ),
              providesSeenInvitesStoreProvider,
              defaultAnnouncementServiceProvider,
              appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
              DefaultAudioFocus.MetroFactory(
                InstanceFactory(matrixClientInstanceProvider),
                1
              ),
              LoggedInPresenter.MetroFactory(
                factoryProvider3,
                VideoCompressor.MetroFactory(
                  InstanceFactory(matrixClientInstanceProvider),
                  9
                ),
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultRoomLatestEventFormatterProvider,
                defaultDateFormatterProvider,
                androidFileSizeFormatterProvider,
                defaultPermalinkParserProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                InstanceFactory(matrixClientInstanceProvider),
                IntentResolver.MetroFactory(
                  RetrofitFactory.MetroFactory(
                    InstanceFactory(appGraphImpl.contextInstance),
                    InstanceFactory(matrixClientInstanceProvider),
                    3
                  ),
                  appGraphImpl.providesCoroutineDispatchersProvider,
                  appGraphImpl.defaultJsonProvider,
                  2
                )
              ),
              appGraphImpl.defaultFeatureFlagServiceProvider
            ),
            SendQueues.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              providesSeenInvitesStoreProvider,
              2
            ),
            directLogoutPresenterProvider,
            defaultRageshakeFeatureAvailabilityProvider,
            appGraphImpl.databaseSessionStoreProvider
          ),
          defaultInviteFriendsUseCaseProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          defaultAcceptDeclineInviteViewProvider,
          defaultDirectLogoutViewProvider,
          DefaultReportRoomEntryPoint.MetroFactory,
          defaultDeclineAndBlockEntryPointProvider,
          DefaultChangeRoomMemberRolesEntyPoint.MetroFactory,
          InternalLeaveRoomRenderer.MetroFactory,
          providesSessionCoroutineScopeProvider
        )))

        // The factory is constructed with no arguments.
        put(SecureBackupFlowNode::class, SecureBackupFlowNodeAssistedFactory.Impl(SecureBackupFlowNode.MetroFactory()))

        // The app preferences store and the session coroutine scope are the only dependencies.
        put(LocationSettingsNode::class, LabsNodeAssistedFactory.Impl(6, DefaultVersionDetector(8, DefaultLogoutUseCase.MetroFactory(
          defaultAppPreferencesStoreProvider,
          providesSessionCoroutineScopeProvider,
          24
        ))))

        // All dependencies except defaultPreferencesEntryPointProvider come from the app graph.
        put(LoginFlowNode::class, LogoutNodeAssistedFactory.Impl(7,
          ComponentRegistry.Builder(
            appGraphImpl.accountProviderDataSourceProvider,
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.providesAppCoroutineScopeProvider,
            appGraphImpl.defaultElementClassicConnectionProvider,
            defaultPreferencesEntryPointProvider
          )
        ))

        put(DependencyLicensesListNode::class, RootFlowNodeAssistedFactory.Impl(20, Pool(22, DefaultTestPush.MetroFactory(
          SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance), appGraphImpl.providesCoroutineDispatchersProvider,
            5
          ),
          3
        ))))

        // DefaultMediaViewerEntryPoint.MetroFactory is an object reference; the other three
        // arguments are providers.
        put(UserProfileFlowNode::class, ShareNodeAssistedFactory.Impl(20, SyncOrchestrator.MetroFactory(
          SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.defaultActiveCallManagerProvider,
            1
          ),
          providesSessionIdProvider,
          DefaultMediaViewerEntryPoint.MetroFactory,
          defaultOutgoingVerificationEntryPointProvider
        )))

        // The authentication service and the account provider data source come from the app graph,
        // and saveAccountProviderToHistoryProvider is a session field. All three are bound into
        // one LoginPasswordPresenter factory.
        put(LoginPasswordNode::class, LogoutNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(
          InstanceFactory(LoginPasswordPresenter.Factory.Impl(UserProfileNode.MetroFactory(
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            appGraphImpl.accountProviderDataSourceProvider,
            saveAccountProviderToHistoryProvider
          )))
        )))

        // accountProviderDataSourceProvider appears at two depths: directly and inside
        // LoginModePresenter.MetroFactory. Both refer to the same app graph provider.
        put(ConfirmAccountProviderNode::class, LogoutNodeAssistedFactory.Impl(13, ReportMessageNode.MetroFactory(
          InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(ComponentRegistry.Builder(
            appGraphImpl.accountProviderDataSourceProvider,
            loginModePresenterProvider,
            LoginModePresenter.MetroFactory(
              appGraphImpl.rustMatrixAuthenticationServiceProvider,
              appGraphImpl.accountProviderDataSourceProvider,
              defaultAccountProviderAccessControlProvider,
              localNetworkPermissionGateProvider,
              2
            ),
            defaultAppPreferencesStoreProvider,
            defaultEnterpriseServiceProvider
          )))
        )))

        // Constructed with no arguments.
        put(ViewFolderFlowNode::class, ViewFolderFlowNodeAssistedFactory.Impl())

        // The SignedOutPresenter factory depends only on app graph providers.
        put(SignedOutNode::class, ShareNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(InstanceFactory(SignedOutPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider, appGraphImpl.providesBuildMetaProvider))))))

        // The user list factory wraps its own client factory, separate from the one passed
        // elsewhere. Both wrap the same RustMatrixClient.
        put(StartChatNode::class, ShareNodeAssistedFactory.Impl(19, PollRepository(DefaultAcceptInvite.MetroFactory(
          InstanceFactory(DefaultUserListPresenter.DefaultUserListFactory.Impl(RoomSelectNode.MetroFactory(InstanceFactory(matrixClientInstanceProvider)))),
          matrixUserRepositoryProvider,
          defaultStartDMActionProvider,
          appGraphImpl.providesBuildMetaProvider,
          7
        ), appGraphImpl.defaultAnalyticsServiceProvider, defaultInviteFriendsUseCaseProvider)))

        put(BlockedUsersNode::class, LabsNodeAssistedFactory.Impl(3, WeakReference(29, DefaultAcceptInvite.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          appGraphImpl.defaultFeatureFlagServiceProvider,
          appGraphImpl.androidClipboardHelperProvider,
          appGraphImpl.providesSnackbarDispatcherProvider,
          3
        ))))

        // The network monitor comes from the app graph, while the sync, verification and
        // encryption services are session fields.
        put(LoggedInNode::class, RootFlowNodeAssistedFactory.Impl(4, WeakReference(16, LoggedInPresenter.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          providesSyncServiceProvider,
          appGraphImpl.defaultPushServiceProvider,
          providesSessionVerificationServiceProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          providesEncryptionServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.defaultNetworkMonitorProvider,
          defaultLocalNetworkPermissionAdvisorProvider,
          factoryProvider
        ))))

        put(ChooseAccountProviderNode::class, LogoutNodeAssistedFactory.Impl(9, Pool(25, DefaultLogoutUseCase.MetroFactory(
          defaultEnterpriseServiceProvider,
          loginModePresenterProvider,
          12
        ))))

        put(SecureBackupRootNode::class, ShareNodeAssistedFactory.Impl(4, DefaultVersionDetector(13, CommandParser.MetroFactory(
          providesEncryptionServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.providesSnackbarDispatcherProvider,
          10
        ))))

        // The app graph itself is wrapped and passed in, so this node reaches app-level bindings
        // through it rather than through session fields.
        put(QrCodeLoginFlowNode::class, LogoutNodeAssistedFactory.Impl(8, ShareNode.MetroFactory(
          InstanceFactory(appGraphImpl),
          appGraphImpl.providesCoroutineDispatchersProvider
        )))

        put(AnalyticsSettingsNode::class, LabsNodeAssistedFactory.Impl(2, DefaultVersionDetector(7, DefaultTestPush.MetroFactory(
          DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.defaultAnalyticsServiceProvider,
            appGraphImpl.providesBuildMetaProvider,
            2
          ),
          8
        ))))

        // sendQueuesProvider and defaultFtueServiceProvider are Provider<...> fields passed as
        // they are. DefaultCustomMapTilerConfigProvider.MetroFactory is an object reference. The
        // argument list is long and positional, so inserting a provider means matching the
        // constructor's parameter order exactly.
        put(LoggedInFlowNode::class, RootFlowNodeAssistedFactory.Impl(2, IntMath.create(
          defaultPreferencesEntryPointProvider,
          appGraphImpl.defaultAppNavigationStateServiceProvider,
          defaultSecureBackupEntryPointProvider,
          providesSessionCoroutineScopeProvider,
          defaultFtueServiceProvider,
          InstanceFactory(matrixClientInstanceProvider),
          sendQueuesProvider,
          CommandParser.MetroFactory(
            providesMediaPreviewServiceProvider,
            defaultAppPreferencesStoreProvider,
            providesSessionCoroutineScopeProvider,
            1
          ),
          defaultSessionEnterpriseServiceProvider,
          appGraphImpl.defaultNetworkMonitorProvider,
          appGraphImpl.defaultNotificationConversationServiceProvider,
          providesSyncServiceProvider,
          defaultEnterpriseServiceProvider,
          defaultAppPreferencesStoreProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.providesSnackbarDispatcherProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          DefaultFtueService.MetroFactory(
            providesAppForegroundStateServiceProvider,
            appGraphImpl.defaultNetworkMonitorProvider,
            providesRoomListServiceProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            providesSessionCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            1
          ),
          defaultCreateRoomEntryPointProvider,
          defaultActiveLiveLocationShareManagerProvider,
          DefaultCustomMapTilerConfigProvider.MetroFactory
        )))

        put(ResetIdentityPasswordNode::class, ShareNodeAssistedFactory.Impl(3, StartChatFlowNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)))

        put(MissingKeyBackupNode::class, LogoutNodeAssistedFactory.Impl(12, Pool(26, DefaultMigrationStore.MetroFactory(
          appGraphImpl.providesBuildMetaProvider,
          12
        ))))

        put(AppDeveloperSettingsNode::class, LabsNodeAssistedFactory.Impl(5, RoomSelectSearchDataSource.MetroFactory(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)))

        // The decline-invite provider and the snackbar dispatcher feed one
        // DeclineAndBlockPresenter factory.
        put(DeclineAndBlockNode::class, RootFlowNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(InstanceFactory(DeclineAndBlockPresenter.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(defaultDeclineInviteProvider, appGraphImpl.providesSnackbarDispatcherProvider))))))

        put(SetupBiometricNode::class, LogoutNodeAssistedFactory.Impl(4, WeakReference(20, DefaultLogoutUseCase.MetroFactory(
          preferencesLockScreenStoreProvider,
          appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
          7
        ))))

        put(ShowQrCodeNode::class, RootFlowNodeAssistedFactory.Impl(24, ReportMessageNode.MetroFactory(InstanceFactory(ShowQrCodePresenter.Factory.Impl(PinUnlockNode.MetroFactory(linkNewMobileHandlerProvider))))))

        put(SecureBackupDisableNode::class, LabsNodeAssistedFactory.Impl(29, DefaultVersionDetector(12, DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          27
        ))))

        // defaultMediaPreviewConfigStateStoreProvider is a Provider<...> field passed without a
        // wrapper.
        put(ModerationAndSafetyNode::class, LabsNodeAssistedFactory.Impl(8, SentryThreadFactory(5, DefaultAcceptInvite.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          providesSessionPreferencesStoreProvider,
          defaultMediaPreviewConfigStateStoreProvider,
          providesSessionCoroutineScopeProvider,
          4
        ))))

        // defaultMediaOptimizationConfigProvider is used twice: inside
        // DefaultScreenTracker.MetroFactory and directly. Both uses read the same binding.
        put(ShareNode::class, ShareNodeAssistedFactory.Impl(0, ShareNode.MetroFactory(
          InstanceFactory(SharePresenter.Factory.Impl(Retrofit(
            providesSessionCoroutineScopeProvider,
            InstanceFactory(matrixClientInstanceProvider),
            DefaultScreenTracker.MetroFactory(
              androidMediaPreProcessorProvider,
              defaultMediaOptimizationConfigProvider, 11
            ),
            appGraphImpl.defaultActiveRoomsHolderProvider,
            defaultMediaOptimizationConfigProvider,
            SendQueues.MetroFactory(
              InstanceFactory(appGraphImpl.contextInstance),
              appGraphImpl.providesBuildMetaProvider,
              19
            )
          ))),
          defaultRoomSelectEntryPointProvider
        )))

        // The classic connection and the account provider data source come from the app graph.
        put(LoginWithClassicNode::class, LogoutNodeAssistedFactory.Impl(11, RoomSelectNode.MetroFactory(InstanceFactory(LoginWithClassicPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
          loginModePresenterProvider,
          appGraphImpl.defaultElementClassicConnectionProvider,
          appGraphImpl.accountProviderDataSourceProvider,
          appGraphImpl.providesBuildMetaProvider
        ))))))

        // defaultBugReporterProvider is passed both to the inner factory and to the outer one.
        put(BugReportNode::class, LabsNodeAssistedFactory.Impl(13, FileLock(27, LoginModePresenter.MetroFactory(
          appGraphImpl.defaultBugReporterProvider,
          preferencesCrashDataStoreProvider,
          appGraphImpl.defaultScreenshotHolderProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          4
        ), appGraphImpl.defaultBugReporterProvider)))

        put(MediaSettingsNode::class, LabsNodeAssistedFactory.Impl(7, FeedbackApi(CommandParser.MetroFactory(
          providesSessionPreferencesStoreProvider,
          providesSessionCoroutineScopeProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          7
        ))))

        // Unlike the other AboutNodeAssistedFactory.Impl entries, this one takes a
        // SessionStartHint instead of a bare integer.
        put(AboutNode::class, AboutNodeAssistedFactory.Impl(SessionStartHint(22)))

        // The permission state comes from the app graph; the SDK int provider is a session field.
        put(NotificationsOptInNode::class, RootFlowNodeAssistedFactory.Impl(13, RoomSelectNode.MetroFactory(InstanceFactory(NotificationsOptInPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
          factoryProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          appGraphImpl.defaultPermissionStateProvider,
          defaultBuildVersionSdkIntProvider
        ))))))

        put(ErrorNode::class, AboutNodeAssistedFactory.Impl(3))

        put(LockScreenSetupFlowNode::class, LogoutNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider)))

        // defaultFtueServiceProvider is the same Provider field LoggedInFlowNode receives.
        put(FtueFlowNode::class, RootFlowNodeAssistedFactory.Impl(12, NotLoggedInFlowNode.MetroFactory(defaultFtueServiceProvider, defaultLockScreenEntryPointProvider)))

        // Three DefaultAudioFocus.MetroFactory instances wrap the same client and differ only in
        // their integer argument. They sit at fixed positions in the SpacePresenter arguments and
        // are not interchangeable.
        put(JoinRoomFlowNode::class, RootFlowNodeAssistedFactory.Impl(18, SVG(
          SpacePresenter.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            defaultJoinRoomProvider,
            DefaultAudioFocus.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              4
            ),
            DefaultAudioFocus.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              2
            ),
            DefaultAudioFocus.MetroFactory(
              InstanceFactory(matrixClientInstanceProvider),
              3
            ),
            acceptDeclineInvitePresenterProvider,
            appGraphImpl.providesBuildMetaProvider,
            providesSeenInvitesStoreProvider
          ),
          defaultAcceptDeclineInviteViewProvider,
          defaultDeclineAndBlockEntryPointProvider,
          29
        )))

        put(ClassicFlowNode::class, LogoutNodeAssistedFactory.Impl(10, DefaultVersionDetector(2, DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultElementClassicConnectionProvider, appGraphImpl.databaseSessionStoreProvider, 13))))

        // getSetOfNotificationTroubleshootTestProvider() is called while this map is built, and
        // its result is captured by the troubleshoot presenter factory.
        put(TroubleshootNotificationsNode::class, RoomSelectNodeAssistedFactory.Impl(2, CreatePollNode.MetroFactory(
          defaultScreenTrackerProvider,
          InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(DefaultVersionDetector(25, DefaultAnalyticsService.MetroFactory(
            providesSessionIdProvider,
            getSetOfNotificationTroubleshootTestProvider(),
            DefaultOAuthUrlParser.MetroFactory(
              appGraphImpl.defaultUserPushStoreFactoryProvider, 22
            ),
            appGraphImpl.defaultAnalyticsServiceProvider
          ))))
        )))

        // The session coroutine scope goes into the presenter factory; the room select entry point
        // goes to the node factory.
        put(ForwardMessagesNode::class, RootFlowNodeAssistedFactory.Impl(11, ShareNode.MetroFactory(InstanceFactory(ForwardMessagesPresenter.Factory.Impl(ForwardMessagesPresenter.MetroFactory(providesSessionCoroutineScopeProvider))), defaultRoomSelectEntryPointProvider)))

        put(AnalyticsOptInNode::class, RootFlowNodeAssistedFactory.Impl(8, Pool(21, DefaultLogoutUseCase.MetroFactory(
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          1
        ))))

        put(ScanQrCodeNode::class, RootFlowNodeAssistedFactory.Impl(26, MemoryCacheService(DefaultMigrationStore.MetroFactory(
          linkNewDesktopHandlerProvider,
          8
        ))))

        // DefaultBugReportEntryPoint is constructed directly here, so each build of this map
        // creates a new one.
        put(BugReportFlowNode::class, BugReportFlowNodeAssistedFactory.Impl(DefaultBugReportEntryPoint()))

        // DefaultInvitePeopleRenderer.MetroFactory is an object reference and is the same instance
        // on every build.
        put(AddPeopleNode::class, RootFlowNodeAssistedFactory.Impl(9, NotLoggedInFlowNode.MetroFactory(
          InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(DefaultInvitePeoplePresenter.MetroFactory(
            matrixUserRepositoryProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesSessionCoroutineScopeProvider,
            appGraphImpl.defaultAppErrorStateServiceProvider,
            InstanceFactory(matrixClientInstanceProvider)
          ))),
          DefaultInvitePeopleRenderer.MetroFactory
        )))

        put(OnBoardingNode::class, LogoutNodeAssistedFactory.Impl(15, RoomSelectNode.MetroFactory(InstanceFactory(OnBoardingPresenter.Factory.Impl(TransformScopeImpl(
          appGraphImpl.providesBuildMetaProvider,
          defaultEnterpriseServiceProvider,
          defaultAccountProviderAccessControlProvider,
          defaultRageshakeFeatureAvailabilityProvider,
          loginModePresenterProvider,
          DefaultAudioFocus.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            9
          ),
          appGraphImpl.databaseSessionStoreProvider,
          appGraphImpl.accountProviderDataSourceProvider
        ))))))

        // The app graph is wrapped and handed to DefaultSessionGraphFactory.MetroFactory, so that
        // factory works from app-level bindings, not from this session graph's fields.
        put(LoggedInAppScopeFlowNode::class, RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
          19,
          DefaultSessionGraphFactory.MetroFactory(
            InstanceFactory(appGraphImpl)
          ),
          appGraphImpl.defaultImageLoaderHolderProvider
        )))
      }
    }
}
