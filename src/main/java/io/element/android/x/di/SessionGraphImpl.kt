/*
 * Builds the dependency graph for one logged-in session from a RustMatrixClient and the app-level
 * graph. The init block turns those two inputs into factory objects held in fields, assigned in
 * dependency order. Two builder functions then combine those fields with factories created inline:
 * one builds the map from node classes to assisted factories that nodeFactories() returns, the
 * other builds the set of notification troubleshoot tests used by one map entry. The fields are
 * written once in init and only read afterwards; neither the map nor the test set is cached, so
 * each request rebuilds them. The file-level suppression of INVISIBLE_MEMBER and
 * INVISIBLE_REFERENCE lets this code reach declarations whose visibility would otherwise hide them
 * from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import coil3.ComponentRegistry
import dev.zacsweers.metro.internal.DoubleCheck
import io.element.android.x.di.GraphBindings.provider
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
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
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.libraries.di.merged.TransformScopeImpl
import io.element.android.libraries.di.merged.RememberEventDispatcher
import io.element.android.libraries.di.merged.NodeChain
import androidx.lifecycle.WeakReference
import androidx.room.concurrent.FileLock
import coil3.memory.MemoryCacheService
import coil3.svg.internal.AndroidSvg
import com.caverock.androidsvg.SVG
import io.element.android.libraries.di.merged.IntMath
import dev.chrisbanes.haze.Pool
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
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
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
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
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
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
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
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
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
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
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.core.AppServices
import kotlin.reflect.KClass
import io.element.android.libraries.di.merged.Dispatcher
import retrofit2.Retrofit
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.services.analytics.impl.DefaultAnalyticsService.MetroFactory as DefaultAnalyticsServiceMetroFactory
import io.element.android.services.analytics.impl.DefaultScreenTracker.MetroFactory as DefaultScreenTrackerMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory

// Session-scoped graph: wires the providers built from the matrix client and the enclosing app graph.
// The trailing integer passed to a shared factory class selects which binding that factory produces.
internal class SessionGraphImpl(
    internal val appGraphImpl: AppGraph.Impl,
    internal val matrixClientInstance: RustMatrixClient,
) : SessionGraph {
    /**
     * Typed as RustMatrixClient, not as a provider, and holds the same object as the
     * matrixClientInstance constructor property. Init reads the constructor property, while the
     * map and test-set builders read this field and wrap it in InstanceFactory at each use, so
     * every wrapper hands out this one client.
     */
    private val matrixClientInstanceProvider: RustMatrixClient
    /**
     * Set to this in init and read by getRoomGraphFactory. defaultRoomGraphFactoryProvider does
     * not read this field; it captures this directly while init is still running.
     */
    private val thisGraphInstance: SessionGraphImpl
    /**
     * A client factory with selector 18. sendQueuesProvider reads it in init, and the map reads it
     * for the HomePresenter factory, the LoggedInNode presenter and the LoggedInFlowNode bundle.
     * Changing the selector changes what all four receive.
     */
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory
    /**
     * Internal and passed through provider(...), unlike the private raw factories around it, which
     * is why its type is Provider<SendQueues>. The LoggedInFlowNode entry passes this same
     * provider object on.
     */
    internal val sendQueuesProvider: Provider<SendQueues>
    /**
     * A client factory with selector 14 and the most widely shared session input here. The
     * preferences store, the FTUE service, the room list data source, the media preview store and
     * many map entries are all handed this same factory object.
     */
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    /**
     * A client factory with selector 16. It feeds the FTUE service, the indicator service, both
     * the incoming and outgoing verification presenters, the account preferences presenter and the
     * LoggedInNode presenter.
     */
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
    /**
     * A client factory with selector 15. It goes into the session preferences store, the live
     * location store, developer settings and UserProfileFlowNode. Four of the ten providers in the
     * troubleshoot-test set also receive it, as does the TroubleshootNotificationsNode presenter.
     */
    private val providesSessionIdProvider: VideoCompressor.MetroFactory
    /**
     * Combines an app-graph factory with this session's id and scope factories. It therefore needs
     * both of those fields to be assigned before it in init.
     */
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    /**
     * Holds the shared INSTANCE object, not a new factory. The file-size formatter, the media
     * pre-processor, the local network advisor, notification opt-in and two troubleshoot tests all
     * read this same object.
     */
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    /**
     * Internal, and passed through provider(...) to match its Provider<DefaultFtueService> type.
     * The LoggedInFlowNode and FtueFlowNode entries read it.
     */
    internal val defaultFtueServiceProvider: Provider<DefaultFtueService>
    /**
     * The root of every date formatter in this class. The day formatter, the composite formatter
     * and both of the composite's DefaultScreenTracker inputs all start from this field.
     */
    private val localDateTimeProvider: DefaultScreenTracker.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    /**
     * A string source built over the app context's resources. It is passed to the formatters, the
     * latest-event formatter, notification settings, the invite-friends use case and all but two
     * of the providers in the troubleshoot-test set.
     */
    private val androidStringProvider: DefaultTestPush.MetroFactory
    /**
     * A composite of five formatter factories. Room summaries, the push data store, incoming
     * verification and the HomeFlowNode presenter chain each receive this one object.
     */
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    private val defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    /**
     * Read by roomListDataSourceProvider and by the factory wrapped in factoryProvider3, so both
     * get the same summary factory object.
     */
    private val roomListRoomSummaryFactoryProvider: DefaultLogoutUseCase.MetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
    /**
     * Internal and passed through provider(...). The map hands this provider to the
     * RoomListPresenter factory inside the HomeFlowNode entry.
     */
    internal val roomListDataSourceProvider: Provider<RoomListDataSource>
    internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler>
    internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler>
    internal val liveLocationStoreProvider: Provider<LiveLocationStore>
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    /**
     * Internal. It is passed to the LoggedInFlowNode bundle, beside the other two internal
     * provider fields sendQueuesProvider and defaultFtueServiceProvider.
     */
    internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager>
    private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
    /**
     * Internal. The ModerationAndSafetyNode entry reads it together with the session preferences
     * store and the session scope.
     */
    internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore>
    internal val mentionSpanThemeProvider: Provider<MentionSpanTheme>
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    /**
     * Holds the INSTANCE$1 object of DefaultIsEnterpriseBuild.MetroFactory.
     * defaultAccountProviderAccessControlProvider uses that class's plain INSTANCE, which is a
     * different object.
     */
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    /**
     * Holds the shared INSTANCE of DefaultPermalinkParser.MetroFactory.
     * defaultPermalinkParserProvider is a separate object of the same class, built with false.
     */
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
    /**
     * Built once in init and passed twice inside the enterprise service factory, so both of those
     * uses share this object.
     */
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    /**
     * Three nested RetrofitFactory layers; the construction is described in init. The rageshake
     * availability, account-provider access control, developer settings, login screens,
     * LoggedInFlowNode and two troubleshoot providers read it.
     */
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
    /**
     * Wraps one DefaultPermissionsPresenter.Factory.Impl in an InstanceFactory. The local network
     * gate, room configuration, profile editing, the desktop notice, LoggedInNode and notification
     * opt-in all receive that same presenter factory.
     */
    private val factoryProvider: InstanceFactory<*>
    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Wraps one PinUnlockPresenter.Factory.Impl. The PinUnlockNode and DeviceUnlockNode entries
     * share it.
     */
    private val factoryProvider2: InstanceFactory<*>
    /**
     * Built around this graph through InstanceFactory(this). ChangeRoomMemberRolesRootNode and
     * JoinedRoomLoadedFlowNode receive it.
     */
    private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private val noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
    private val appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
    private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private val defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory
    private val defaultIndicatorServiceProvider: DefaultScreenTracker.MetroFactory
    private val defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private val defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private val defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    /**
     * Wraps one RoomListSearchDataSource.Factory.Impl. The HomeFlowNode entry passes it twice:
     * once inside a DefaultMigrationStore factory with selector 5, and once as the first input of
     * a LoggedInPresenter factory.
     */
    private val factoryProvider3: InstanceFactory<*>
    private val defaultJoinRoomProvider: SendQueues.MetroFactory
    private val defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    private val acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
    private val defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
    private val defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private val defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    private val defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
    private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    private val defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
    private val loginModePresenterProvider: LoginModePresenter.MetroFactory
    private val matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    private val defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private val defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory
    private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
    private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private val defaultUnifiedPushPushConfigProvider: DefaultScreenTracker.MetroFactory
    private val defaultPusherSubscriberProvider: CommandParser.MetroFactory
    private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    private val defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory

    /**
     * Kotlin reports an error when one of these vals is read in this block before it is assigned.
     * The order below therefore follows the dependencies: each factory is created after every
     * field it takes, and moving a line above its inputs stops compilation.
     */
    init {
        // Copies the constructor's client into the field that the map and test-set builders read.
        matrixClientInstanceProvider = matrixClientInstance
        thisGraphInstance = this
        // Assigned before sendQueuesProvider because that factory takes it as its second input.
        providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 18)
        // Pairs the raw client with the selector-18 factory under SendQueues selector 0.
        // provider(...) then turns the result into the stored Provider<SendQueues>.
        sendQueuesProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), providesSyncServiceProvider, 0)
        )
        // The scope (14), verification (16) and id (15) factories all wrap the same client. They
        // must exist before the session preferences store and the FTUE service, which read them.
        providesSessionCoroutineScopeProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 14)
        providesSessionVerificationServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 16)
        providesSessionIdProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 15)
        // Uses the two session factories just assigned, with selector 12. It must come after both
        // of them and before the FTUE service, which reads it.
        providesSessionPreferencesStoreProvider = CommandParser.MetroFactory(
                appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                providesSessionIdProvider,
                providesSessionCoroutineScopeProvider,
                12,
        )
        defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
        // Takes six inputs: the session scope, the app's analytics, permission state and lock
        // screen service, the session verification factory, and the session preferences store
        // assigned just above.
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
        // INSTANCE and INSTANCE$2 are two distinct objects of ProvidesClockMetroFactory; both go
        // into selector 4.
        localDateTimeProvider = DefaultScreenTracker.MetroFactory(
                DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE,
                DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`,
                4,
        )
        // Assigned before the composite formatter, which uses this day formatter twice: as a
        // direct input and inside its selector-5 sub-factory.
        defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(
                localDateTimeProvider,
                appGraphImpl.dateFormattersProvider,
                9,
        )
        // A new ProvidesResourcesMetroFactory over the app context is built here. The string
        // factory built on it (selector 15) is then shared through the field rather than rebuilt
        // per reader.
        androidStringProvider = DefaultTestPush.MetroFactory(
                AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                15,
        )
        // Combines five sub-factories under RootPresenter selector 2. They are a
        // LoginModePresenter factory (selector 5) and a CommandParser factory (selector 11), both
        // over strings, clock and formatters; the shared day formatter; and two
        // DefaultScreenTracker factories that differ only by selectors 1 and 2.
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
        // Built with false, which gives a fresh factory object, unlike
        // defaultPermalinkBuilderProvider, which takes the class's shared INSTANCE.
        defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(false)
        // Takes six inputs: strings; two SendQueues factories over the client and strings, with
        // selectors 23 and 24; two DefaultOAuthUrlParser factories over strings, with selectors 10
        // and 11; and the permalink parser assigned just above, which must therefore come first.
        defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(
                androidStringProvider,
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23),
                DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 10),
                DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 11),
                SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 24),
                defaultPermalinkParserProvider,
        )
        // Joins the composite date formatter and the latest-event formatter under selector 4. Both
        // must already be assigned.
        roomListRoomSummaryFactoryProvider = DefaultLogoutUseCase.MetroFactory(
                defaultDateFormatterProvider,
                defaultRoomLatestEventFormatterProvider,
                4,
        )
        // Selectors 10 and 12 over the client. Both must exist before the room list data source in
        // the next statement reads them.
        providesNotificationSettingsServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 10)
        providesRoomListServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 12)
        // Takes seven inputs, mixing session factories (room list service, summary factory,
        // notification settings, scope) with app-graph providers (dispatchers, date-time observer,
        // analytics).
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
        // The two link handlers come from one DefaultAudioFocus factory class over the client and
        // differ only by selectors 6 and 7. LinkNewDeviceFlowNode receives both, with the mobile
        // handler first.
        linkNewDesktopHandlerProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(matrixClientInstance), 6))
        linkNewMobileHandlerProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(matrixClientInstance), 7))
        // Pairs the app's preferences data store factory with the session id under selector 6, so
        // providesSessionIdProvider must already be assigned.
        liveLocationStoreProvider = provider(
                DefaultLogoutUseCase.MetroFactory(
                        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        providesSessionIdProvider,
                        6,
                )
        )
        defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
        // Needs the live location store and the system clock from the two statements above, plus
        // the raw client and two app-graph providers.
        defaultActiveLiveLocationShareManagerProvider = provider(
                DefaultActiveLiveLocationShareManager.MetroFactory(
                        InstanceFactory(matrixClientInstance),
                        appGraphImpl.liveLocationSharingCoordinatorProvider,
                        liveLocationStoreProvider,
                        defaultSystemClockProvider,
                        appGraphImpl.defaultSessionObserverProvider,
                )
        )
        // Selector 8 over the client. The media preview state store below reads it, and so does a
        // CommandParser factory inside the LoggedInFlowNode entry.
        providesMediaPreviewServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 8)
        // IntentResolver selector 5 combines the session scope, the media preview factory and the
        // app's snackbar dispatcher.
        defaultMediaPreviewConfigStateStoreProvider = provider(
                IntentResolver.MetroFactory(
                        providesSessionCoroutineScopeProvider,
                        providesMediaPreviewServiceProvider,
                        appGraphImpl.providesSnackbarDispatcherProvider,
                        5,
                )
        )
        // Selector 7 of DefaultIntentProvider.MetroFactory over the client. The next field uses
        // the same class over the app context with selector 10.
        mentionSpanThemeProvider = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(matrixClientInstance), 7))
        providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                10,
        )
        defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuild.MetroFactory.`INSTANCE$1`
        // Selector 9 over the client, app analytics and the session enterprise service. The
        // UserProfileNode presenter and the StartChatNode presenter share it.
        defaultStartDMActionProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultAnalyticsServiceProvider,
                defaultSessionEnterpriseServiceProvider,
                9,
        )
        defaultPermalinkBuilderProvider = DefaultPermalinkParser.MetroFactory.INSTANCE
        // Selector 5 over the client. It feeds the direct logout presenter, the indicator service,
        // the logout flow, self-verification, and the secure backup and reset-identity entries.
        providesEncryptionServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 5)
        // Selector 14 over build meta and the preferences data store factory. Developer settings,
        // notification settings, account-provider history, location settings, the login screens
        // and LoggedInFlowNode read it.
        defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                14,
        )
        // Built before the enterprise service because that service takes it twice: beside the base
        // directory, and as the first input of the RustMatrixClientFactory factory.
        providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
                InstanceFactory(appGraphImpl.contextInstance)
        )
        // Nests three RetrofitFactory factories. The innermost, selector 11, joins the base and
        // cache directories. The middle one, selector 10, adds a RustMatrixClientFactory factory
        // built from eleven inputs, including a VideoCompressor factory over the context with
        // selector 19. The outer one, selector 2, adds the app's JSON provider.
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
        // Wraps the enterprise service and the database session store (selector 26) in
        // DefaultMigrationStore selector 28, so it can only be built after
        // defaultEnterpriseServiceProvider.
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
        // Selector 6 takes the app rageshake provider, a DefaultOAuthUrlParser over the
        // preferences data store factory (selector 2), and the availability field assigned two
        // statements above. Developer settings and the RootFlowNode presenter read it.
        defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
                appGraphImpl.defaultRageShakeProvider,
                DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2),
                defaultRageshakeFeatureAvailabilityProvider,
                6,
        )
        // Held in a local because the announcement service uses it twice, directly and wrapped in
        // a DefaultTestPush factory with selector 1. Both uses therefore share one store factory
        // object.
        val announcementStoreFactory = DefaultMigrationStore.MetroFactory(
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                1,
        )
        defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreFactory,
                DefaultTestPush.MetroFactory(announcementStoreFactory, 1),
                1,
        )
        // Uses the plain INSTANCE of DefaultIsEnterpriseBuild.MetroFactory, not the INSTANCE$1
        // held by defaultSessionEnterpriseServiceProvider. The RootFlowNode, login confirmation
        // and onboarding entries read it.
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
                DefaultIsEnterpriseBuild.MetroFactory.INSTANCE,
                defaultEnterpriseServiceProvider,
                10,
        )
        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory.INSTANCE
        // Context plus the SDK-int factory under selector 21. The folder viewer, file viewer,
        // developer settings and HomeFlowNode presenter chain read it.
        androidFileSizeFormatterProvider = SendQueues.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                defaultBuildVersionSdkIntProvider,
                21,
        )
        defaultDirectLogoutViewProvider = DefaultDirectLogoutView.MetroFactory.INSTANCE
        // Selector 9 over the client and the encryption factory, which must be assigned first.
        // Self-verification, preferences root and the HomeFlowNode presenter share it.
        directLogoutPresenterProvider = SendQueues.MetroFactory(
                InstanceFactory(matrixClientInstance),
                providesEncryptionServiceProvider,
                9,
        )
        defaultRoomAliasHelperProvider = DefaultRoomAliasHelper.MetroFactory.INSTANCE
        defaultPickerProvider = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 21)
        // Selector 10 over the session preferences store and feature flags. Room configuration,
        // profile editing and the share presenter read it.
        defaultMediaOptimizationConfigProvider = DefaultScreenTracker.MetroFactory(
                providesSessionPreferencesStoreProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                10,
        )
        // Assigned before the media pre-processor, which takes it as its last input.
        defaultTemporaryUriDeleterProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
        // Besides the deleter, the pre-processor builds two SendQueues factories over the context
        // (28 and 27) and a VideoCompressor factory over the context (0). These inner factories
        // are created once here, not per reader.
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
        // The permissions presenter factory is created once and wrapped in InstanceFactory, so
        // each reader of factoryProvider receives that same Factory.Impl object rather than a new
        // one.
        factoryProvider = InstanceFactory(
                DefaultPermissionsPresenter.Factory.Impl(
                        NotLoggedInFlowNode.MetroFactory(
                                DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                                androidPermissionActionsProvider,
                        )
                )
        )
        providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
        // Selector 9 over the app's biometric and pin code managers. It is read by the presenter
        // factory in factoryProvider2 and by the DeviceUnlockNode entry.
        pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                appGraphImpl.defaultPinCodeManagerProvider,
                9,
        )
        // The presenter factory receives a ComponentRegistry.Builder of five providers: the pin
        // code manager, the biometric manager, a DefaultLogoutUseCase factory over the session
        // store and session cache (selector 0), the app scope, and pinUnlockHelperProvider.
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
        // Passes this while init is still running. Fields assigned after this statement are still
        // unset at this point, so the wrapped graph must not be read until construction ends.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(this))
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE
        // Selector 4 over an app-graph store factory and the client. The clear-cache use case, the
        // decline and accept invite factories, HomeFlowNode and JoinRoomFlowNode read it, so it
        // precedes them.
        providesSeenInvitesStoreProvider = SendQueues.MetroFactory(
                appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
                InstanceFactory(matrixClientInstance),
                4,
        )
        // Takes eight inputs, among them the context, the client, the app's cache, OkHttp and push
        // services, and the seen-invites store set just above. Developer settings and the labs
        // entry read it.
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
        // Selector 3 over feature flags, rageshake preferences, app preferences and build meta.
        // DeveloperSettingsNode and AppDeveloperSettingsNode both take this one object.
        appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                appGraphImpl.providesBuildMetaProvider,
                3,
        )
        // Selector 8 over the preferences data store factory and the lock screen config.
        // LockScreenSettingsNode and SetupBiometricNode read it.
        preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                providesLockScreenConfigProvider,
                8,
        )
        // Selector 0 over app analytics and the clock. The PushHistoryNode and
        // TroubleshootNotificationsNode entries pass it.
        defaultScreenTrackerProvider = DefaultScreenTracker.MetroFactory(
                appGraphImpl.defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                0,
        )
        // Selector 7 over the verification and encryption factories, so both must be assigned
        // first. The HomePresenter and account preferences presenter read it.
        defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(
                providesSessionVerificationServiceProvider,
                providesEncryptionServiceProvider,
                7,
        )
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory.INSTANCE
        // The RoomListSearchDataSource factory it wraps reuses the room list service and the
        // summary factory, the same two objects that the room list data source received.
        factoryProvider3 = InstanceFactory(
                RoomListSearchDataSource.Factory.Impl(
                        UserProfileNode.MetroFactory(
                                providesRoomListServiceProvider,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                roomListRoomSummaryFactoryProvider,
                        )
                )
        )
        // Selector 25 over the client and analytics. It must precede the accept-invite factory
        // below and the JoinRoomFlowNode presenter, which read it.
        defaultJoinRoomProvider = SendQueues.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultAnalyticsServiceProvider,
                25,
        )
        // Selector 1 over the client, the notification drawer manager and the seen-invites store.
        // The next field and the DeclineAndBlockNode presenter read it.
        defaultDeclineInviteProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(matrixClientInstance),
                appGraphImpl.defaultNotificationDrawerManagerProvider,
                providesSeenInvitesStoreProvider,
                1,
        )
        // Selector 4 joins a DefaultAcceptInvite factory (selector 0, built from the join-room
        // factory, the drawer manager and the seen-invites store) with the decline factory just
        // built. HomeFlowNode's room list and JoinRoomFlowNode share the result.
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
        // Selector 9 over the app's push database, the composite date formatter, dispatchers and
        // the preferences data store factory. HomeFlowNode reads it twice: directly and through a
        // DefaultOAuthUrlParser factory with selector 27.
        defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.providesPushDatabaseProvider,
                defaultDateFormatterProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                9,
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory.INSTANCE
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory.INSTANCE
        // This DefaultAcceptInvite.MetroFactory call has four inputs and no trailing integer,
        // unlike the selector-0 call above. It takes strings, the client, build meta and the
        // permalink builder.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInvite.MetroFactory(
                androidStringProvider,
                InstanceFactory(matrixClientInstance),
                appGraphImpl.providesBuildMetaProvider,
                defaultPermalinkBuilderProvider,
        )
        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
        // Begins a chain in which each statement takes its predecessors. The history saver and the
        // local network advisor come first; the advisor (selector 10, built with
        // RoomListFiltersPresenter.MetroFactory(false)) and factoryProvider feed the gate
        // (selector 5); then the gate and the history saver feed loginModePresenterProvider
        // (selector 0).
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
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
                0,
        )
        // Selector 17 over the client and a DefaultIntentProvider factory over the client
        // (selector 8). The StartChatNode and AddPeopleNode presenters read it.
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
        // Selector 25 over build meta. Five of the DefaultAcceptInvite factories in the
        // troubleshoot-test set take it.
        notificationActionIdsProvider = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.providesBuildMetaProvider, 25)
        // Selector 3 over the context. It is assigned before the rotation factory at the end,
        // which wraps it twice, and the test set reads it directly too.
        defaultIsPlayServiceAvailableProvider = DefaultIntentProvider.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                3,
        )
        sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesSharedPreferencesProvider,
                5,
        )
        // Wraps a DefaultOAuthRedirectUrlProvider factory over the preferences data store factory
        // (selector 6) in DefaultTestPush selector 13. The push config and the pusher subscriber
        // below both take it, so it precedes them.
        defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(
                DefaultOAuthRedirectUrlProvider.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 6),
                13,
        )
        // Selector 18 over the client secret and the shared-preferences store assigned just above.
        // It feeds two providers in the troubleshoot-test set.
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
        // Wraps defaultIsPlayServiceAvailableProvider twice, in DefaultOAuthRedirectUrlProvider
        // factories with selectors 2 and 3, under RetrofitFactory selector 16.
        defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(
                DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 2),
                DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 3),
                16,
        )
    }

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

    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
      // Builds a new map on every call. Fields set in init are reused as they are, but every
      // factory written inline in an entry is a new object each time. There are 96 puts with
      // distinct keys, matching the capacity of 96, so no put replaces an earlier one. Adding a
      // node whose key is already present would replace that entry, as MutableMap.put does.
      return buildMap<KClass<*>, Any>(96) {
        // Index 21 of ShareNodeAssistedFactory.Impl. The presenter factory is fixed through
        // InstanceFactory, and its CreatePollPresenter factory combines the client, the start-DM
        // action and the session enterprise service.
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

        // PollRepository receives a DefaultLogoutUseCase factory over encryption and scope
        // (selector 28), the scope again, and the session enterprise service.
        put(ResetIdentityFlowNode::class, ShareNodeAssistedFactory.Impl(2, PollRepository(DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          providesSessionCoroutineScopeProvider,
          28
        ), providesSessionCoroutineScopeProvider, defaultSessionEnterpriseServiceProvider)))

        // StartChatFlowNode.MetroFactory takes one input here, the pin code manager. The same
        // class takes the lock screen entry point for PreferencesFlowNode, the mobile handler for
        // EnterNumberNode, the create-room entry point for StartChatFlowNode, and dispatchers for
        // ResetIdentityPasswordNode.
        put(LockScreenSettingsFlowNode::class, LogoutNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider)))

        put(AccountSelectNode::class, ShareNodeAssistedFactory.Impl(26, OptionsHolder(16, DefaultOAuthUrlParser.MetroFactory(appGraphImpl.databaseSessionStoreProvider, 8))))

        put(NotificationSettingsNode::class, LabsNodeAssistedFactory.Impl(9, OptionsHolder(9, DefaultPushHandler.MetroFactory(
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

        // The MatrixSessionCache factory (selector 3) combines the client, encryption and the
        // app's work manager scheduler under OptionsHolder 4.
        put(LogoutNode::class, LogoutNodeAssistedFactory.Impl(0, OptionsHolder(4, MatrixSessionCache.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          providesEncryptionServiceProvider,
          appGraphImpl.defaultWorkManagerSchedulerProvider,
          3
        ))))

        // Within RootFlowNodeAssistedFactory.Impl, no index repeats across its 27 entries; this
        // one is 0. The RootFlowNode factory takes twelve inputs. Among them are a
        // RootNavStateFlowFactory factory over five app providers; a RootPresenter factory
        // combining two CommandParser factories (selector 8 over crash data and rageshake
        // availability, selector 9 over screenshots and rageshake preferences); and an
        // IntentResolver factory whose first input nests three factories over strings.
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

        // Index 1 of LabsNodeAssistedFactory.Impl, with the shared lock screen entry point
        // INSTANCE as its only graph input.
        put(PreferencesFlowNode::class, LabsNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(defaultLockScreenEntryPointProvider)))

        // AndroidSvg 28 takes a DefaultLogoutUseCase factory over the file-size formatter and
        // dispatchers (selector 29) plus build meta. The whole chain is fixed into the folder
        // presenter factory through InstanceFactory.
        put(ViewFolderNode::class, ShareNodeAssistedFactory.Impl(25, SignedOutNode.MetroFactory(InstanceFactory(ViewFolderPresenter.Factory.Impl(AndroidSvg(
          28,
          DefaultLogoutUseCase.MetroFactory(
            androidFileSizeFormatterProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            29
          ),
          appGraphImpl.providesBuildMetaProvider
        ))))))

        // FileLock 23 takes a DefaultLogoutUseCase factory over encryption and the direct logout
        // presenter (selector 3), plus the shared direct logout view.
        put(ChooseSelfVerificationModeNode::class, RootFlowNodeAssistedFactory.Impl(15, FileLock(23, DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          directLogoutPresenterProvider,
          3
        ), defaultDirectLogoutViewProvider)))

        // Takes no inputs from this graph, like the LockScreenFlowNode, DependenciesFlowNode and
        // ViewFolderFlowNode entries.
        put(CreateRoomFlowNode::class, CreateRoomFlowNodeAssistedFactory.Impl())

        // The presenter factory's inner NotLoggedInFlowNode factory takes the notification
        // settings and room list service factories.
        put(EditDefaultNotificationSettingNode::class, LabsNodeAssistedFactory.Impl(10, RoomSelectNode.MetroFactory(InstanceFactory(EditDefaultNotificationSettingPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
          providesNotificationSettingsServiceProvider,
          providesRoomListServiceProvider
        ))))))

        // The same NotLoggedInFlowNode.MetroFactory class appears here over the app's image loader
        // holder and cold start watcher, and elsewhere with other pairs of inputs.
        put(NotLoggedInFlowNode::class, RootFlowNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(appGraphImpl.defaultImageLoaderHolderProvider, appGraphImpl.defaultAnalyticsColdStartWatcherProvider)))

        // ScopesHolder wraps a DefaultOAuthUrlParser factory over encryption with selector 3.
        put(SecureBackupEnterRecoveryKeyNode::class, ShareNodeAssistedFactory.Impl(1, ScopesHolder(DefaultOAuthUrlParser.MetroFactory(providesEncryptionServiceProvider, 3))))

        // The five-input ComponentRegistry.Builder gets the session scope, the mobile and desktop
        // handlers in that order, the session enterprise service, and a DefaultMigrationStore
        // factory over the app's device unlock callback holder (selector 9).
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

        // Takes only an integer, as do the CodeConfirmationNode (2), DependenciesDetailsNode (1),
        // ResetIdentityRootNode (7) and ErrorNode (3) entries. None of these passes a provider
        // from the session.
        put(RootNode::class, AboutNodeAssistedFactory.Impl(4))

        // AndroidSvg 20 takes a client factory with selector 20 and the app analytics provider.
        put(JoinedRoomFlowNode::class, RootFlowNodeAssistedFactory.Impl(6, AndroidSvg(
          20,
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            20
          ),
          appGraphImpl.defaultAnalyticsServiceProvider
        )))

        // NodeChain receives ten providers and selector 5. The alias helper appears twice,
        // directly and inside DefaultMigrationStore selector 4. The picker, pre-processor, media
        // optimization config and factoryProvider form the same media inputs that the
        // EditUserProfileNode presenter receives.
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

        // DefaultAnalyticsService selector 2 takes the lock screen config twice, directly and
        // through DefaultMigrationStore selector 10, plus build meta and the pin code manager.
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

        // SendQueues selector 6 pairs the client with the mobile handler, the same provider object
        // that the link-device flow and QR code entries use.
        put(LinkNewDeviceRootNode::class, RootFlowNodeAssistedFactory.Impl(25, Pool(23, SendQueues.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          linkNewMobileHandlerProvider,
          6
        ))))

        // PinUnlockNode.MetroFactory over the encryption factory becomes the presenter input, and
        // the snackbar dispatcher is passed beside the presenter factory.
        put(SecureBackupSetupNode::class, ShareNodeAssistedFactory.Impl(5, CreatePollNode.MetroFactory(InstanceFactory(SecureBackupSetupPresenter.Factory.Impl(PinUnlockNode.MetroFactory(providesEncryptionServiceProvider))), appGraphImpl.providesSnackbarDispatcherProvider)))

        // The same PinUnlockNode.MetroFactory class also takes defaultRoomGraphFactoryProvider for
        // ChangeRoomMemberRolesRootNode and the mobile handler inside ShowQrCodeNode; here it
        // takes the shared factoryProvider2.
        put(PinUnlockNode::class, LogoutNodeAssistedFactory.Impl(6, PinUnlockNode.MetroFactory(factoryProvider2)))

        // Pool 27 wraps a DefaultAudioFocus factory over the client with selector 10.
        put(AccountDeactivationNode::class, LogoutNodeAssistedFactory.Impl(19, Pool(27, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          10
        ))))

        // The report presenter factory wraps OptionsHolder 10 over a DefaultAudioFocus client
        // factory with selector 21.
        put(ReportRoomNode::class, LabsNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(InstanceFactory(ReportRoomPresenter.Factory.Impl(OptionsHolder(10, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          21
        )))))))

        put(LockScreenFlowNode::class, LockScreenFlowNodeAssistedFactory.Impl())

        put(ChangeRoomMemberRolesRootNode::class, LabsNodeAssistedFactory.Impl(18, PinUnlockNode.MetroFactory(defaultRoomGraphFactoryProvider)))

        // MemoryCacheService wraps DefaultMigrationStore selector 7 over factoryProvider, so this
        // entry shares the permissions presenter factory with the other readers of that field.
        put(DesktopNoticeNode::class, RootFlowNodeAssistedFactory.Impl(22, MemoryCacheService(DefaultMigrationStore.MetroFactory(
          factoryProvider,
          7
        ))))

        // The presenter's RootFlowNode factory takes twelve inputs. Among them are three
        // client-derived factories (VideoCompressor 4, DefaultAudioFocus 18, and
        // MatrixSessionCache 5 with the drawer manager and dispatchers), the file-size formatter
        // twice, clear cache, the enterprise service and notification settings. The no-op renderer
        // is passed beside the presenter factory.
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

        // The presenter factory's input is a StartChatFlowNode factory over the mobile handler.
        put(EnterNumberNode::class, RootFlowNodeAssistedFactory.Impl(23, RoomSelectNode.MetroFactory(InstanceFactory(EnterNumberPresenter.Factory.Impl(StartChatFlowNode.MetroFactory(linkNewMobileHandlerProvider))))))

        // Takes only an integer, 2, and no provider from this graph.
        put(CodeConfirmationNode::class, AboutNodeAssistedFactory.Impl(2))

        // DefaultActionListPresenter.MetroFactory takes six inputs: the client, the picker, the
        // media pre-processor, the temporary URI deleter, the media optimization config and
        // factoryProvider.
        put(EditUserProfileNode::class, LabsNodeAssistedFactory.Impl(12, ReportMessageNode.MetroFactory(InstanceFactory(EditUserProfilePresenter.Factory.Impl(DefaultActionListPresenter.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          defaultPickerProvider,
          androidMediaPreProcessorProvider,
          defaultTemporaryUriDeleterProvider,
          defaultMediaOptimizationConfigProvider,
          factoryProvider
        ))))))

        // Dispatcher selector 5 takes the scope, the verification factory twice (directly and
        // through DefaultOAuthUrlParser selector 6) and the composite date formatter.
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

        // OptionsHolder 11 wraps a DefaultAudioFocus client factory with selector 22.
        put(RoomAliasResolverNode::class, LabsNodeAssistedFactory.Impl(20, OptionsHolder(11, DefaultAudioFocus.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          22
        ))))

        // RootNavStateFlowFactory selector 1 here takes lock screen inputs and the app scope.
        // RootFlowNode uses the same class with selector 0 over different app providers.
        put(LockScreenSettingsNode::class, LogoutNodeAssistedFactory.Impl(2, MemoryCacheService(RootNavStateFlowFactory.MetroFactory(
          providesLockScreenConfigProvider,
          appGraphImpl.defaultPinCodeManagerProvider,
          preferencesLockScreenStoreProvider,
          appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          1
        ))))

        // The join-by-address presenter factory gets a ShareNode factory over the client and the
        // alias helper.
        put(JoinRoomByAddressNode::class, ShareNodeAssistedFactory.Impl(18, ReportMessageNode.MetroFactory(InstanceFactory(JoinRoomByAddressPresenter.Factory.Impl(ShareNode.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          defaultRoomAliasHelperProvider
        ))))))

        put(DependenciesFlowNode::class, DependenciesFlowNodeAssistedFactory.Impl())

        // SVG takes the client, a client factory with selector 13, analytics and 28.
        // JoinRoomFlowNode uses SVG with 29 and different inputs.
        put(RoomFlowNode::class, RootFlowNodeAssistedFactory.Impl(5, SVG(
          InstanceFactory(matrixClientInstanceProvider),
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            13
          ),
          appGraphImpl.defaultAnalyticsServiceProvider,
          28
        )))

        // TraceFactoryHolder 8 wraps a RetrofitFactory factory (selector 8) over dispatchers and a
        // client factory with selector 11.
        put(RoomDirectoryNode::class, LabsNodeAssistedFactory.Impl(28, TraceFactoryHolder(8, RetrofitFactory.MetroFactory(
          appGraphImpl.providesCoroutineDispatchersProvider,
          VideoCompressor.MetroFactory(
            InstanceFactory(matrixClientInstanceProvider),
            11
          ),
          8
        ))))

        // The push history presenter factory takes push service and client inputs.
        // defaultScreenTrackerProvider is passed beside it, as in the troubleshoot entry.
        put(PushHistoryNode::class, RoomSelectNodeAssistedFactory.Impl(3, ShareNode.MetroFactory(InstanceFactory(PushHistoryPresenter.Factory.Impl(CreatePollNode.MetroFactory(
          appGraphImpl.defaultPushServiceProvider,
          InstanceFactory(matrixClientInstanceProvider)
        ))), defaultScreenTrackerProvider)))

        put(DependenciesDetailsNode::class, AboutNodeAssistedFactory.Impl(1))

        // TransformScopeImpl receives eight inputs, ending with the room graph factory that was
        // built around this graph instance. That gives the loaded room flow a route back to this
        // session graph.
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

        // AndroidSvg 22 takes a LoginModePresenter factory (selector 1) over the pin unlock
        // helper, the biometric manager, the device unlock callback holder and the pin code
        // manager, plus the shared factoryProvider2.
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

        // PollRepository receives a RustMatrixClientFactory factory with eleven inputs, the emoji
        // picker renderer and the direct logout view. The cast presents the emoji picker
        // InstanceFactory to SendQueues selector 16 as a plain Provider<*>. The account presenter
        // factory takes nine inputs ending with selector 0.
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
            )) as Provider<*>,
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

        // Nests five factories. The room select search data source is built over the room list
        // service and dispatchers, fixed into its Factory.Impl, wrapped by
        // SignedOutNode.MetroFactory, then fixed into the presenter factory for the node factory
        // at index 0.
        put(RoomSelectNode::class, RoomSelectNodeAssistedFactory.Impl(0, RoomSelectNode.MetroFactory(InstanceFactory(RoomSelectPresenter.Factory.Impl(SignedOutNode.MetroFactory(InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(providesRoomListServiceProvider, appGraphImpl.providesCoroutineDispatchersProvider)))))))))

        // The outgoing presenter factory's input is a RoomSelectSearchDataSource factory over the
        // verification and encryption factories.
        put(OutgoingVerificationNode::class, ShareNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(InstanceFactory(OutgoingVerificationPresenter.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider))))))

        // CommandParser selector 6 takes strings, feature flags and the clear-cache use case under
        // TraceFactoryHolder 4.
        put(LabsNode::class, LabsNodeAssistedFactory.Impl(0, TraceFactoryHolder(4, CommandParser.MetroFactory(
          androidStringProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          defaultClearCacheUseCaseProvider,
          6
        ))))

        // PollRepository takes three context-based factories. Among them, MatrixSessionCache over
        // context, dispatchers and build meta uses selector 10 here, while the FileViewerNode
        // entry uses selector 15 with the same inputs.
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

        // The RoomSelectSearchDataSource factory class here takes the two shared entry-point
        // INSTANCE objects for outgoing verification and secure backup.
        put(FtueSessionVerificationFlowNode::class, RootFlowNodeAssistedFactory.Impl(14, RoomSelectSearchDataSource.MetroFactory(
          defaultOutgoingVerificationEntryPointProvider,
          defaultSecureBackupEntryPointProvider
        )))

        put(ResetIdentityRootNode::class, AboutNodeAssistedFactory.Impl(7))

        // Index 17 with the shared create-room entry point.
        put(StartChatFlowNode::class, ShareNodeAssistedFactory.Impl(17, StartChatFlowNode.MetroFactory(defaultCreateRoomEntryPointProvider)))

        // The FileViewerPresenter factory's input takes five inputs, including MatrixSessionCache
        // selector 15 over context, dispatchers and build meta. The text file viewer factory is
        // passed beside it.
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

        // The HomePresenter factory carries most of the session. Its RoomListPresenter factory
        // takes roomListDataSourceProvider, factoryProvider3 twice, the accept/decline presenter
        // and the push data store. It also takes a ten-input LoggedInPresenter factory that
        // repeats the formatters, the file-size formatter and the permalink parser. Beside the
        // presenter come seven entry points and renderers plus the session scope.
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

        // SecureBackupFlowNode.MetroFactory is called with no arguments, so this entry takes
        // nothing from the graph.
        put(SecureBackupFlowNode::class, SecureBackupFlowNodeAssistedFactory.Impl(SecureBackupFlowNode.MetroFactory()))

        // OptionsHolder 8 wraps DefaultLogoutUseCase selector 24 over app preferences and the
        // session scope.
        put(LocationSettingsNode::class, LabsNodeAssistedFactory.Impl(6, OptionsHolder(8, DefaultLogoutUseCase.MetroFactory(
          defaultAppPreferencesStoreProvider,
          providesSessionCoroutineScopeProvider,
          24
        ))))

        // Uses the five-input ComponentRegistry.Builder pattern also used for factoryProvider2,
        // LinkNewDeviceFlowNode and the account-provider confirmation presenter. Here its inputs
        // are the login providers and the preferences entry point.
        put(LoginFlowNode::class, LogoutNodeAssistedFactory.Impl(7,
          ComponentRegistry.Builder(
            appGraphImpl.accountProviderDataSourceProvider,
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.providesAppCoroutineScopeProvider,
            appGraphImpl.defaultElementClassicConnectionProvider,
            defaultPreferencesEntryPointProvider
          )
        ))

        // Pool 22 wraps DefaultTestPush selector 3 over a SendQueues factory built from the
        // context and dispatchers with selector 5.
        put(DependencyLicensesListNode::class, RootFlowNodeAssistedFactory.Impl(20, Pool(22, DefaultTestPush.MetroFactory(
          SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance), appGraphImpl.providesCoroutineDispatchersProvider,
            5
          ),
          3
        ))))

        // SyncOrchestrator receives a SendQueues factory over the context and the app's active
        // call manager (selector 1), the session id, the media viewer entry point and the outgoing
        // verification entry point.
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

        // The presenter factory's UserProfileNode factory takes the authentication service, the
        // account provider data source and the history saver.
        put(LoginPasswordNode::class, LogoutNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(
          InstanceFactory(LoginPasswordPresenter.Factory.Impl(UserProfileNode.MetroFactory(
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            appGraphImpl.accountProviderDataSourceProvider,
            saveAccountProviderToHistoryProvider
          )))
        )))

        // The presenter factory receives loginModePresenterProvider and a second
        // LoginModePresenter factory (selector 2) that also reads the gate and the access control.
        // Login and confirmation therefore share the gate object.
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

        put(ViewFolderFlowNode::class, ViewFolderFlowNodeAssistedFactory.Impl())

        // The presenter factory's input reads the app's database session store and build meta.
        put(SignedOutNode::class, ShareNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(InstanceFactory(SignedOutPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider, appGraphImpl.providesBuildMetaProvider))))))

        // The first input fixes a DefaultUserListFactory.Impl over a RoomSelectNode factory of the
        // client. The selector-7 DefaultAcceptInvite factory adds the user repository, the
        // start-DM action and build meta.
        put(StartChatNode::class, ShareNodeAssistedFactory.Impl(19, PollRepository(DefaultAcceptInvite.MetroFactory(
          InstanceFactory(DefaultUserListPresenter.DefaultUserListFactory.Impl(RoomSelectNode.MetroFactory(InstanceFactory(matrixClientInstanceProvider)))),
          matrixUserRepositoryProvider,
          defaultStartDMActionProvider,
          appGraphImpl.providesBuildMetaProvider,
          7
        ), appGraphImpl.defaultAnalyticsServiceProvider, defaultInviteFriendsUseCaseProvider)))

        // WeakReference 29 wraps DefaultAcceptInvite selector 3 over the client, feature flags,
        // the clipboard helper and the snackbar dispatcher.
        put(BlockedUsersNode::class, LabsNodeAssistedFactory.Impl(3, WeakReference(29, DefaultAcceptInvite.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          appGraphImpl.defaultFeatureFlagServiceProvider,
          appGraphImpl.androidClipboardHelperProvider,
          appGraphImpl.providesSnackbarDispatcherProvider,
          3
        ))))

        // The LoggedInPresenter factory here takes ten inputs, including the sync, verification
        // and encryption factories, the local network advisor and factoryProvider. The
        // HomeFlowNode entry and the troubleshoot-test set also build ten-input factories of this
        // class, from other providers.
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

        // Pool 25 wraps DefaultLogoutUseCase selector 12 over the enterprise service and
        // loginModePresenterProvider.
        put(ChooseAccountProviderNode::class, LogoutNodeAssistedFactory.Impl(9, Pool(25, DefaultLogoutUseCase.MetroFactory(
          defaultEnterpriseServiceProvider,
          loginModePresenterProvider,
          12
        ))))

        // OptionsHolder 13 wraps CommandParser selector 10 over encryption, build meta and the
        // snackbar dispatcher.
        put(SecureBackupRootNode::class, ShareNodeAssistedFactory.Impl(4, OptionsHolder(13, CommandParser.MetroFactory(
          providesEncryptionServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.providesSnackbarDispatcherProvider,
          10
        ))))

        // Hands the whole app graph to the ShareNode factory through InstanceFactory, together
        // with dispatchers.
        put(QrCodeLoginFlowNode::class, LogoutNodeAssistedFactory.Impl(8, ShareNode.MetroFactory(
          InstanceFactory(appGraphImpl),
          appGraphImpl.providesCoroutineDispatchersProvider
        )))

        // OptionsHolder 7 wraps DefaultTestPush selector 8 over a DefaultLogoutUseCase factory of
        // analytics and build meta (selector 2).
        put(AnalyticsSettingsNode::class, LabsNodeAssistedFactory.Impl(2, OptionsHolder(7, DefaultTestPush.MetroFactory(
          DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.defaultAnalyticsServiceProvider,
            appGraphImpl.providesBuildMetaProvider,
            2
          ),
          8
        ))))

        // IntMath.create receives twenty-two inputs in a fixed order. They include all three
        // internal provider-wrapped fields (the FTUE service, send queues, the live location share
        // manager), a CommandParser factory over media preview, app preferences and scope
        // (selector 1), and a DefaultFtueService factory with selector 1 over app foreground state
        // and the room list service.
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

        // StartChatFlowNode factory over dispatchers alone.
        put(ResetIdentityPasswordNode::class, ShareNodeAssistedFactory.Impl(3, StartChatFlowNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)))

        // Pool 26 wraps DefaultMigrationStore selector 12 over build meta.
        put(MissingKeyBackupNode::class, LogoutNodeAssistedFactory.Impl(12, Pool(26, DefaultMigrationStore.MetroFactory(
          appGraphImpl.providesBuildMetaProvider,
          12
        ))))

        // Takes the same developer settings presenter and no-op renderer objects as the
        // DeveloperSettingsNode entry.
        put(AppDeveloperSettingsNode::class, LabsNodeAssistedFactory.Impl(5, RoomSelectSearchDataSource.MetroFactory(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)))

        // The presenter factory's input pairs the decline-invite factory with the snackbar
        // dispatcher.
        put(DeclineAndBlockNode::class, RootFlowNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(InstanceFactory(DeclineAndBlockPresenter.Factory.Impl(RoomSelectSearchDataSource.MetroFactory(defaultDeclineInviteProvider, appGraphImpl.providesSnackbarDispatcherProvider))))))

        // WeakReference 20 wraps DefaultLogoutUseCase selector 7 over the lock screen store and
        // the biometric manager.
        put(SetupBiometricNode::class, LogoutNodeAssistedFactory.Impl(4, WeakReference(20, DefaultLogoutUseCase.MetroFactory(
          preferencesLockScreenStoreProvider,
          appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
          7
        ))))

        // The presenter factory's input is a PinUnlockNode factory over the mobile handler.
        put(ShowQrCodeNode::class, RootFlowNodeAssistedFactory.Impl(24, ReportMessageNode.MetroFactory(InstanceFactory(ShowQrCodePresenter.Factory.Impl(PinUnlockNode.MetroFactory(linkNewMobileHandlerProvider))))))

        // OptionsHolder 12 wraps DefaultLogoutUseCase selector 27 over encryption and build meta.
        put(SecureBackupDisableNode::class, LabsNodeAssistedFactory.Impl(29, OptionsHolder(12, DefaultLogoutUseCase.MetroFactory(
          providesEncryptionServiceProvider,
          appGraphImpl.providesBuildMetaProvider,
          27
        ))))

        // DefaultAcceptInvite selector 4 takes the media preview config store, the internal
        // provider-wrapped field.
        put(ModerationAndSafetyNode::class, LabsNodeAssistedFactory.Impl(8, TraceFactoryHolder(5, DefaultAcceptInvite.MetroFactory(
          InstanceFactory(matrixClientInstanceProvider),
          providesSessionPreferencesStoreProvider,
          defaultMediaPreviewConfigStateStoreProvider,
          providesSessionCoroutineScopeProvider,
          4
        ))))

        // Retrofit receives six inputs, among them a DefaultScreenTracker factory (selector 11)
        // over the pre-processor and media optimization config, and a SendQueues factory over the
        // context and build meta (selector 19). The room select entry point is passed beside the
        // presenter factory.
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

        // SyncOrchestrator takes loginModePresenterProvider, the classic connection, the account
        // provider data source and build meta.
        put(LoginWithClassicNode::class, LogoutNodeAssistedFactory.Impl(11, RoomSelectNode.MetroFactory(InstanceFactory(LoginWithClassicPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
          loginModePresenterProvider,
          appGraphImpl.defaultElementClassicConnectionProvider,
          appGraphImpl.accountProviderDataSourceProvider,
          appGraphImpl.providesBuildMetaProvider
        ))))))

        // The app's bug reporter goes in twice: inside LoginModePresenter selector 4 with crash
        // data, screenshots and the app scope, and again as FileLock's last input.
        put(BugReportNode::class, LabsNodeAssistedFactory.Impl(13, FileLock(27, LoginModePresenter.MetroFactory(
          appGraphImpl.defaultBugReporterProvider,
          preferencesCrashDataStoreProvider,
          appGraphImpl.defaultScreenshotHolderProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          4
        ), appGraphImpl.defaultBugReporterProvider)))

        // ScopesHolder wraps CommandParser selector 7 over the session preferences store, the
        // scope and feature flags.
        put(MediaSettingsNode::class, LabsNodeAssistedFactory.Impl(7, ScopesHolder(CommandParser.MetroFactory(
          providesSessionPreferencesStoreProvider,
          providesSessionCoroutineScopeProvider,
          appGraphImpl.defaultFeatureFlagServiceProvider,
          7
        ))))

        // Unlike the other AboutNodeAssistedFactory.Impl entries, this one takes an
        // AppServices instead of a bare integer.
        put(AboutNode::class, AboutNodeAssistedFactory.Impl(AppServices(22)))

        // SyncOrchestrator takes factoryProvider, the app scope, permission state and the SDK-int
        // factory.
        put(NotificationsOptInNode::class, RootFlowNodeAssistedFactory.Impl(13, RoomSelectNode.MetroFactory(InstanceFactory(NotificationsOptInPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
          factoryProvider,
          appGraphImpl.providesAppCoroutineScopeProvider,
          appGraphImpl.defaultPermissionStateProvider,
          defaultBuildVersionSdkIntProvider
        ))))))

        put(ErrorNode::class, AboutNodeAssistedFactory.Impl(3))

        // NotLoggedInFlowNode factory over the pin code and biometric managers.
        put(LockScreenSetupFlowNode::class, LogoutNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider)))

        // Pairs the internal FTUE provider with the lock screen entry point INSTANCE.
        put(FtueFlowNode::class, RootFlowNodeAssistedFactory.Impl(12, NotLoggedInFlowNode.MetroFactory(defaultFtueServiceProvider, defaultLockScreenEntryPointProvider)))

        // The SpacePresenter factory receives three DefaultAudioFocus client factories with
        // selectors 4, 2 and 3, plus the join-room factory, the accept/decline presenter, build
        // meta and the seen-invites store.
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

        // OptionsHolder 2 wraps DefaultLogoutUseCase selector 13 over the classic connection and
        // the database session store.
        put(ClassicFlowNode::class, LogoutNodeAssistedFactory.Impl(10, OptionsHolder(2, DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultElementClassicConnectionProvider, appGraphImpl.databaseSessionStoreProvider, 13))))

        // Calls getSetOfNotificationTroubleshootTestProvider each time the map is built, so every
        // nodeFactories() call also builds a new test set with its nested distributor set.
        put(TroubleshootNotificationsNode::class, RoomSelectNodeAssistedFactory.Impl(2, CreatePollNode.MetroFactory(
          defaultScreenTrackerProvider,
          InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(OptionsHolder(25, DefaultAnalyticsService.MetroFactory(
            providesSessionIdProvider,
            getSetOfNotificationTroubleshootTestProvider(),
            DefaultOAuthUrlParser.MetroFactory(
              appGraphImpl.defaultUserPushStoreFactoryProvider, 22
            ),
            appGraphImpl.defaultAnalyticsServiceProvider
          ))))
        )))

        // ForwardMessagesPresenter factory over the session scope, fixed into its Factory.Impl,
        // with the room select entry point beside it.
        put(ForwardMessagesNode::class, RootFlowNodeAssistedFactory.Impl(11, ShareNode.MetroFactory(InstanceFactory(ForwardMessagesPresenter.Factory.Impl(ForwardMessagesPresenter.MetroFactory(providesSessionCoroutineScopeProvider))), defaultRoomSelectEntryPointProvider)))

        // Pool 21 wraps DefaultLogoutUseCase selector 1 over build meta and analytics.
        put(AnalyticsOptInNode::class, RootFlowNodeAssistedFactory.Impl(8, Pool(21, DefaultLogoutUseCase.MetroFactory(
          appGraphImpl.providesBuildMetaProvider,
          appGraphImpl.defaultAnalyticsServiceProvider,
          1
        ))))

        // MemoryCacheService wraps DefaultMigrationStore selector 8 over the desktop handler.
        put(ScanQrCodeNode::class, RootFlowNodeAssistedFactory.Impl(26, MemoryCacheService(DefaultMigrationStore.MetroFactory(
          linkNewDesktopHandlerProvider,
          8
        ))))

        // Creates a new DefaultBugReportEntryPoint object each time the map is built.
        put(BugReportFlowNode::class, BugReportFlowNodeAssistedFactory.Impl(DefaultBugReportEntryPoint()))

        // The invite presenter factory takes the user repository, dispatchers, the session scope,
        // the app error state service and the client. The renderer factory is passed beside it.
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

        // TransformScopeImpl receives eight login-related inputs, including the enterprise
        // service, access control, rageshake availability, loginModePresenterProvider and a
        // context DefaultAudioFocus factory with selector 9.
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

        // AndroidSvg 19 takes a DefaultSessionGraphFactory factory built over the app graph, plus
        // the app's image loader holder.
        put(LoggedInAppScopeFlowNode::class, RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
          19,
          DefaultSessionGraphFactory.MetroFactory(
            InstanceFactory(appGraphImpl)
          ),
          appGraphImpl.defaultImageLoaderHolderProvider
        )))
      }
    }

            // Collects the notification troubleshoot tests available for this session.
            private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
                // Sized for ten individual providers and no collection providers, matching the ten
                // addProvider calls on builder below; keep that count in step when adding or
                // removing a test.
                val builder = SetFactory.Builder<Any>(10, 0)
                // A local holding the same object as the property. Every appGraphImpl reference
                // below in this function resolves to it.
                val appGraphImpl = this.appGraphImpl
                builder.addProvider(CommandParserMetroFactory(appGraphImpl.defaultPushServiceProvider, providesSessionIdProvider, androidStringProvider, 16))
                // Selector 5 over the context. It becomes the second input of the next test,
                // beside defaultUnifiedPushDistributorProvider.
                val distributorIntentFactory = DefaultIntentProviderMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), 5)
                // The cast hands the distributor factory to IntentResolverMetroFactory as a plain
                // Provider<*>; this is the second test, with selector 14.
                builder.addProvider(IntentResolverMetroFactory(defaultUnifiedPushDistributorProvider as Provider<*>, distributorIntentFactory, androidStringProvider, 14))
                // This local and the two context-factory locals after it each wrap the same
                // contextInstance; each feeds a different factory below.
                val presenterContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val notificationChannelsProvider = appGraphImpl.defaultNotificationChannelsProvider
                val buildMetaProvider = appGraphImpl.providesBuildMetaProvider
                val firstCheckContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val intentProviderContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val intentProviderFactory = DefaultIntentProviderMetroFactory(intentProviderContextFactory, 0)
                // Four of the DefaultAcceptInvite factories share the context, action-id, strings
                // and clock inputs and differ by selectors 11 to 14. This selector-10 one instead
                // takes an intent provider with selector 0 and the clock before the action ids.
                val acceptInviteFactory10 = DefaultAcceptInviteMetroFactory(firstCheckContextFactory, intentProviderFactory, defaultSystemClockProvider, notificationActionIdsProvider, 10)
                val acceptInviteFactory12 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 12)
                val acceptInviteFactory13 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 13)
                // IgnoredUsersTest selector 2 over the context and the SDK-int factory.
                val sdkIntTestFactory = IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), defaultBuildVersionSdkIntProvider, 2)
                val acceptInviteFactory11 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 11)
                val acceptInviteFactory14 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 14)
                // The ten inputs are positional. The accept-invite factories go in the order 10,
                // 12 and 13, then the SDK test in eighth place, then 11 and 14, so swapping locals
                // changes which factory lands in each slot.
                val loggedInPresenterFactory = LoggedInPresenterMetroFactory(presenterContextFactory, notificationChannelsProvider, androidStringProvider, buildMetaProvider, acceptInviteFactory10, acceptInviteFactory12, acceptInviteFactory13, sdkIntTestFactory, acceptInviteFactory11, acceptInviteFactory14)
                val outerContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val innerContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                // The selector-27 VideoCompressor factory over the context becomes the second
                // input of IgnoredUsersTest selector 3.
                val videoCompressorFactory = VideoCompressorMetroFactory(innerContextFactory, 27)
                val contextTestFactory = IgnoredUsersTestMetroFactory(outerContextFactory, videoCompressorFactory, 3)
                val notificationClickHandlerProvider = appGraphImpl.notificationClickHandlerProvider
                // The third test. NotificationTest takes the session id, the LoggedInPresenter
                // factory, the context test, the app's click handler, strings and the enterprise
                // service, with no trailing integer.
                builder.addProvider(NotificationTestMetroFactory(providesSessionIdProvider, loggedInPresenterFactory, contextTestFactory, notificationClickHandlerProvider, androidStringProvider, defaultEnterpriseServiceProvider))
                // The fourth test, IgnoredUsersTest selector 0, is the only one in this set built
                // over the client.
                builder.addProvider(IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(matrixClientInstanceProvider), androidStringProvider, 0))
                builder.addProvider(DefaultScreenTrackerMetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 17))
                // The sixth test reads permission state, the SDK-int factory and
                // androidPermissionActionsProvider, which the permissions presenter factory also
                // uses.
                builder.addProvider(LoginModePresenterMetroFactory(appGraphImpl.defaultPermissionStateProvider, defaultBuildVersionSdkIntProvider, androidPermissionActionsProvider, androidStringProvider, 7))
                // okHttpFactory feeds a RetrofitFactory with selector 0 and the app JSON provider;
                // DefaultTestPush selector 12 then wraps that chain, which is the second input of
                // the seventh test.
                val okHttpFactory = DefaultOAuthUrlParserMetroFactory(appGraphImpl.providesOkHttpClientProvider, 18)
                val retrofitFactory = RetrofitFactoryMetroFactory(okHttpFactory, appGraphImpl.defaultJsonProvider, 0)
                val testPushFactory = DefaultTestPushMetroFactory(retrofitFactory, 12)
                builder.addProvider(DefaultAnalyticsServiceMetroFactory(providesSessionIdProvider, testPushFactory, appGraphImpl.providesCoroutineDispatchersProvider, defaultUnifiedPushPushConfigProvider, 8))
                // A nested set sized for two individual providers, matching its two addProvider
                // calls.
                val distributorBuilder = SetFactory.Builder<Any>(2, 0)
                // Selector 29 over the enterprise service; it is the fifth input of the first
                // distributor entry.
                val enterpriseServiceFactory = DefaultOAuthUrlParserMetroFactory(defaultEnterpriseServiceProvider, 29)
                // The first distributor entry reads the shared-preferences store, the pusher
                // subscriber, the Play Services availability check and the session rotation
                // factory, each a field set in init.
                distributorBuilder.addProvider(RootNavStateFlowFactoryMetroFactory(sharedPreferencesFirebaseStoreProvider, defaultPusherSubscriberProvider, defaultIsPlayServiceAvailableProvider, defaultRotateFirebaseSessionProvider, enterpriseServiceFactory, 4))
                val endpointRegistrationFactory = IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), appGraphImpl.endpointRegistrationHandlerProvider, 4)
                // Selector 18 over the context, the UnifiedPush store and the pusher subscriber.
                // It is the third input of the second distributor entry.
                val sessionCacheFactory = MatrixSessionCacheMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 18)
                distributorBuilder.addProvider(NotificationTestMetroFactory(defaultUnifiedPushDistributorProvider, endpointRegistrationFactory, sessionCacheFactory, defaultPushClientSecretProvider, sharedPreferencesUnifiedPushStoreProvider, defaultUnifiedPushPushConfigProvider))
                // Built after both addProvider calls, so the resulting SetFactory holds both
                // distributor entries when it becomes the first input of the eighth test.
                val distributorSet = distributorBuilder.build()
                builder.addProvider(RetrofitFactoryMetroFactory(distributorSet, androidStringProvider, 15))
                // Selector 1 over the rotation factory. It is the second input of the ninth test,
                // whose first input is cast to Provider<*> like the distributor in the second
                // test.
                val firebaseSessionFactory = DefaultOAuthRedirectUrlProviderMetroFactory(defaultRotateFirebaseSessionProvider, 1)
                builder.addProvider(IntentResolverMetroFactory(sharedPreferencesFirebaseStoreProvider as Provider<*>, firebaseSessionFactory, androidStringProvider, 13))
                // The tenth test reads the session id, the push service, the app's diagnostic push
                // handler, the clock and strings.
                builder.addProvider(RootNavStateFlowFactoryMetroFactory(providesSessionIdProvider, appGraphImpl.defaultPushServiceProvider, appGraphImpl.diagnosticPushHandlerProvider, defaultSystemClockProvider, androidStringProvider, 3))
                // Builds a new SetFactory each time this function runs.
                return builder.build()
            }

            /**
             * Returns a new DefaultRoomGraphFactory around thisGraphInstance on each call. It is a
             * different object from the one behind defaultRoomGraphFactoryProvider, which the map
             * entries use.
             */
            fun getRoomGraphFactory(): DefaultRoomGraphFactory {
                return DefaultRoomGraphFactory(thisGraphInstance)
            }

            /**
             * Delegates to the map builder, so every call constructs a new 96-entry map and new
             * inline factories. Callers that hold on to the returned map avoid that rebuild.
             */
            override fun nodeFactories(): Map<KClass<*>, Any> {
                return getMapOfKClass_out_Node_ToAssistedNodeFactory___()
            }
}
