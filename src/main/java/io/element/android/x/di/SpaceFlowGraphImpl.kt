/*
 * Wires one dependency graph for a space shown inside a room graph. The constructor reaches the
 * session graph and the app graph through roomGraph. Its init block then assigns every provider
 * field in dependency order, calling init6 partway through to fill a group of lateinit fields.
 * nodeFactories() later builds a new map from each node class to an assisted node factory object,
 * assembled from these fields plus room, session and app providers. The troubleshoot entry in that
 * map also pulls a set factory from getSetOfNotificationTroubleshootTestProvider, which reads
 * init6's fields, so both map builders rely on construction having finished.
 */
package io.element.android.x.di

import io.element.android.libraries.di.merged.TooltipPopup
import io.element.android.libraries.di.merged.TransformScopeImpl
import io.element.android.libraries.di.merged.RememberEventDispatcher
import io.element.android.libraries.di.merged.NodeChain
import androidx.lifecycle.WeakReference
import androidx.room.concurrent.FileLock
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.memory.MemoryCacheService
import coil3.svg.internal.AndroidSvg
import com.caverock.androidsvg.SVG
import io.element.android.libraries.di.merged.Uploader
import io.element.android.libraries.di.merged.IntMath
import com.brimelio.internal.EndpointSpec
import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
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
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode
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
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.share.ShareLocationPresenter
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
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
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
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
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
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
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.core.AppServices
import kotlin.reflect.KClass
import io.element.android.libraries.di.merged.Dispatcher
import io.element.android.libraries.di.merged.Util
import retrofit2.Retrofit
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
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
import com.bumble.appyx.core.node.Node
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint.MetroFactory as DefaultRoomDetailsEditEntryPointMetroFactory
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint.MetroFactory as DefaultSecurityAndPrivacyEntryPointMetroFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory

/**
 * Space flow graph of a room graph. Builds the set of notification
 * troubleshoot test providers.
 * This graph borrows app-level and session-level providers through roomGraphImpl and builds no
 * instances of its own for them.
 * Holds the provider fields used to build the space flow graph.
 */
internal class SpaceFlowGraphImpl(
    roomGraph: RoomGraphImpl,
    spaceRoomList: RustSpaceRoomList,
) : SpaceFlowGraph {
    /**
     * Assigned in init6 as a DefaultIntentProvider factory over an app-context InstanceFactory.
     * defaultRotateFirebaseSessionProvider wraps it twice.
     * getSetOfNotificationTroubleshootTestProvider reads it for one standalone test and for the
     * first nested push provider. As a lateinit field it has no default value, so a read before
     * init6 runs throws UninitializedPropertyAccessException instead of returning null.
     */
    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    /**
     * init6 assigns the same object it keeps in the local factory6. That one instance is therefore
     * held by defaultUnifiedPushPushConfigProvider, by defaultPusherSubscriberProvider and by the
     * second nested push provider in the troubleshoot set. It wraps a
     * DefaultOAuthRedirectUrlProvider factory over the app's preferences data store factory.
     */
    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    /**
     * Assigned in init6 from build meta, defaultPushClientSecretProvider and the app's user push
     * store factory, so it can only be set once the client secret field exists. In the
     * troubleshoot set, the first nested push provider takes it directly and the second reaches it
     * through the local store factory.
     */
    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
    /**
     * Assigned in init6 through the DefaultRoomDetailsEditEntryPoint factory alias. Only the
     * SpaceSettingsFlowNode and RoomDetailsFlowNode entries of the node map read it, and both pass
     * it as their last entry-point argument.
     */
    private lateinit var defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPoint.MetroFactory
    /**
     * Assigned in init6 through the room-select entry-point alias. ShareNode and
     * ForwardMessagesNode each hand it to their node factory as the final argument, so both
     * screens open room selection through this one object.
     */
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    /**
     * Built in init6 from two DefaultOAuthRedirectUrlProvider factories. Both wrap
     * defaultIsPlayServiceAvailableProvider and differ only in the trailing int, so this field
     * must be assigned after that one. The troubleshoot set reads it in the first nested push
     * provider and again, wrapped in another redirect factory, for a standalone test.
     */
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
    /**
     * Assigned in init6 through the security-and-privacy entry-point alias. SpaceSettingsFlowNode
     * passes it first among its three entry points, and RoomDetailsFlowNode passes it second to
     * last. Argument order alone separates it from its same-shaped siblings.
     */
    private lateinit var defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPoint.MetroFactory
    /**
     * A DefaultIntentProvider factory over a new InstanceFactory of the app context, assigned in
     * init6. The troubleshoot set passes it to one test, cast to Provider<*>. It also passes it
     * uncast as the first argument of the second nested push provider, so both receive the same
     * object.
     */
    private lateinit var defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory
    /**
     * Combines factory6, the object also stored as defaultPushClientSecretProvider, with
     * sharedPreferencesUnifiedPushStoreProvider, so init6 sets it after both. The troubleshoot set
     * feeds it to one top-level test and to the last argument of the second nested push provider.
     */
    private lateinit var defaultUnifiedPushPushConfigProvider: DefaultScreenTracker.MetroFactory
    /**
     * Wraps the app's build meta provider and is assigned in init6. All five notification action
     * factories in the troubleshoot set take it. The first puts it fourth and the other four put
     * it second, so positional order, not type, decides where it binds.
     */
    private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
    /**
     * Built in init6 from the joined room, a factory over factoryProvider2, the encryption service
     * and the app clipboard helper. Those two vals are read inside init6, where Kotlin performs no
     * initialization check. The init6 call must therefore stay after their assignments, or they
     * would be read as null. RoomMemberDetailsNode and RoomDetailsNode share this one object.
     */
    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: DefaultAnalyticsService.MetroFactory
    /**
     * Wraps the app's SharedPreferences provider and is assigned in init6. The troubleshoot set
     * gives it to the first nested push provider. It also passes it, cast to Provider<*>, to a
     * standalone test paired with a wrapper around defaultRotateFirebaseSessionProvider.
     */
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    /**
     * Built in init6 from an app-context InstanceFactory and the app's SharedPreferences provider.
     * defaultUnifiedPushPushConfigProvider takes it as its second argument, so it must be assigned
     * first. The second nested push provider uses it twice, once directly and once through the
     * local store factory.
     */
    private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
    /**
     * Reference to the room graph, typed as RoomGraphImpl. As a val
     * it cannot be replaced after construction, so this graph stays tied to one room graph.
     */
    private val roomGraphImpl: RoomGraphImpl
    /**
     * Keeps the RustSpaceRoomList given to the constructor as a plain value, not a provider. Each
     * consumer wraps it in a new InstanceFactory: SpaceNode does this twice, and
     * AddRoomToSpaceNode twice, once for its search data source. All those wrappers return the
     * same list object.
     */
    private val spaceRoomListInstanceProvider: RustSpaceRoomList
    /**
     * An app-context DefaultIntentProvider factory. Only the DefaultFtueService factory inside the
     * LoggedInFlowNode entry reads it.
     */
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    /**
     * Holds the singleton factory instance rather than a new object.
     * androidFileSizeFormatterProvider, an inner factory of the media pre-processor, the local
     * network permission advisor, the notifications opt-in presenter and two troubleshoot tests
     * all take this same object.
     */
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    /**
     * Built from the app context before androidMediaPreProcessorProvider, which takes it as its
     * last argument. RoomDetailsEditNode, EditUserProfileNode and AttachmentsPreviewNode also read
     * it directly, so the pre-processor and those screens share one deleter factory.
     */
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    /**
     * App-context factory read by RoomDetailsEditNode, ConfigureRoomNode and EditUserProfileNode.
     * Each of them reads it next to androidMediaPreProcessorProvider and
     * defaultMediaOptimizationConfigProvider.
     */
    private val defaultPickerProvider: VideoCompressor.MetroFactory
    /**
     * A factory over the session's Matrix client and the most widely shared session input here.
     * The session preferences store, recent emojis, the room call state presenter, media sender
     * inputs and dozens of node entries all read this one field.
     */
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    /**
     * A factory over the session's Matrix client, assigned before
     * providesSessionPreferencesStoreProvider, which reads it. The troubleshoot set passes it to
     * four of its ten top-level tests. MediaViewerNode, AttachmentsPreviewNode, MessagesFlowNode,
     * UserProfileFlowNode and DeveloperSettingsNode also read it.
     */
    private val providesSessionIdProvider: VideoCompressor.MetroFactory
    /**
     * Depends on the session id and scope factories plus the app's session preferences store
     * factory. defaultMediaOptimizationConfigProvider captures it during init. The media settings,
     * moderation, room details and home entries read it directly.
     */
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    /**
     * Derived from the session preferences store and the app feature flags.
     * defaultMediaSenderFactoryProvider and videoCompressionPresetSelectorProvider capture it, and
     * several media screens read it directly. A change to how it is built therefore reaches all of
     * them at once.
     */
    private val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory
    /**
     * Built once from the app context, two SendQueues factories, a VideoCompressor factory, the
     * dispatchers and defaultTemporaryUriDeleterProvider. defaultMediaSenderFactoryProvider reads
     * it, and so do the RoomDetailsEdit, ConfigureRoom, EditUserProfile and Share entries.
     */
    private val androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    /**
     * App-context factory behind factoryProvider's permissions presenter and behind one
     * troubleshoot test. It must be assigned before factoryProvider, which captures it.
     */
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
    /**
     * An InstanceFactory around a DefaultPermissionsPresenter factory built over
     * androidPermissionActionsProvider. localNetworkPermissionGateProvider captures it. The
     * RoomDetailsEdit, ConfigureRoom, EditUserProfile, DesktopNotice, LoggedIn and
     * NotificationsOptIn entries read it, so they share one presenter factory object.
     */
    private val factoryProvider: InstanceFactory<*>
    /**
     * Holds the INSTANCE$1 member of its factory class. defaultStartDMActionProvider and
     * factoryProvider2 take it during init, so it is assigned before both. Several node entries,
     * among them ConfigureRoom, LinkNewDeviceFlow and LoggedInFlow, read it too.
     */
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    /**
     * Built from the session client, app analytics and defaultSessionEnterpriseServiceProvider.
     * factoryProvider2's presenter factory and the StartChatNode entry both take this one object.
     */
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    /**
     * An InstanceFactory around the user-profile presenter factory. init6 wraps it in a
     * DefaultOAuthUrlParser factory for providesRoomMemberDetailsPresenterFactoryProvider, and the
     * UserProfileNode entry reads it directly. Both screens therefore reach presenters through one
     * factory object.
     */
    private val factoryProvider2: InstanceFactory<*>
    /**
     * The factory class's INSTANCE singleton, distinct from defaultPermalinkParserProvider, which
     * is a new factory built with false. The invite-friends use case, UserProfileNode,
     * RoomMemberDetailsNode and AttachmentsPreviewNode read it.
     */
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    /**
     * A factory over the session client. directLogoutPresenterProvider and
     * defaultIndicatorServiceProvider capture it during init, so it is assigned before both.
     * Logout, verification, secure backup, member list and room member details code read it as
     * well.
     */
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    /**
     * A session-client factory read by the home and room notification settings screens, developer
     * settings, room details and EditDefaultNotificationSettingNode.
     */
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    /**
     * Built only from app build meta and the app's preferences data store factory, yet assigned in
     * this graph. saveAccountProviderToHistoryProvider and appDeveloperSettingsPresenterProvider
     * capture it, so it precedes them. LocationSettings, RoomDetails and PreferencesRoot read it
     * directly.
     */
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
    /**
     * Wraps the app resources obtained from the context. It must exist before
     * defaultDateFormatterProvider, which reads it in two inner factories. Nearly every formatter,
     * test and presenter that needs strings reuses this one object.
     */
    private val androidStringProvider: DefaultTestPush.MetroFactory
    /**
     * A new DefaultPermalinkParser factory constructed with false. Mention spans, pillification,
     * the link presenter, timeline content and the message screens read this object. Permalink
     * building goes through the separate singleton held in defaultPermalinkBuilderProvider.
     */
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    /**
     * Read twice inside defaultEnterpriseServiceProvider's chain: once next to the base directory
     * and once by the RustMatrixClientFactory factory. Both places see the same cache directory
     * factory object.
     */
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    /**
     * Three nested RetrofitFactory factories around directory factories, a client factory and the
     * app JSON provider. Rageshake availability, account provider access control, media viewer,
     * attachments preview, developer settings, onboarding and the troubleshoot set all take this
     * one object.
     */
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    /**
     * Wraps a DefaultLogoutUseCase factory over defaultEnterpriseServiceProvider and the session
     * store. It is read by rageshake preferences, the crash entry in RootFlowNode, the preferences
     * account presenter, home and onboarding.
     */
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
    /**
     * Captures defaultRageshakeFeatureAvailabilityProvider plus the app rageshake and preference
     * store factories. appDeveloperSettingsPresenterProvider and RootFlowNode both read this same
     * object.
     */
    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
    /**
     * Pairs the build-level enterprise flag, the INSTANCE member, with
     * defaultEnterpriseServiceProvider. RootFlowNode, ConfirmAccountProvider and OnBoarding all
     * read it.
     */
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
    /**
     * Context plus the SDK version factory. The local media factory, timeline content, view
     * folder, media viewer, developer settings, file viewer and LoggedInPresenter all read it.
     */
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
    /**
     * Client plus encryption service. ChooseSelfVerificationMode, PreferencesRoot and Home read
     * this one object.
     */
    private val directLogoutPresenterProvider: SendQueues.MetroFactory
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
    /**
     * Built from the app's seen-invites store factory and the session client. The clear-cache use
     * case, the decline and accept invite factories, home, space and join-room screens all take
     * it.
     */
    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    private val defaultJoinRoomProvider: SendQueues.MetroFactory
    private val defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    /**
     * Built from a fresh accept-invite factory and defaultDeclineInviteProvider. The space, join
     * room and home screens take this one presenter factory.
     */
    private val acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
    /**
     * A session-client factory read by SpaceNode, SpaceFlowNode and AddRoomToSpaceNode.
     */
    private val providesSpaceServiceProvider: VideoCompressor.MetroFactory
    private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
    private val defaultMediaSenderFactoryProvider: MatrixSessionCache.MetroFactory
    /**
     * Link presenter factory over defaultPermalinkParserProvider. Only PinnedMessagesListNode
     * reads it.
     */
    private val linkPresenterProvider: LinkPresenter.MetroFactory
    private val factoryProvider3: InstanceFactory<*>
    private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
    /**
     * Custom reaction presenter over the app emojibase and defaultGetRecentEmojisProvider. It must
     * be set after the latter, and PinnedMessagesListNode reads it.
     */
    private val customReactionPresenterProvider: DefaultLogoutUseCase.MetroFactory
    private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
    private val roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory
    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
    private val factoryProvider4: InstanceFactory<*>
    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
    private val localDateTimeProvider: DefaultScreenTracker.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    private val factoryProvider5: InstanceFactory<*>
    private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory
    private val defaultSlashCommandServiceProvider: NotificationTest.MetroFactory
    private val defaultMentionSpanFormatterProvider: DefaultScreenTracker.MetroFactory
    private val mentionSpanProvider: IntentResolver.MetroFactory
    private val defaultTextPillificationHelperProvider: CommandParser.MetroFactory
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
    private val androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
    private val factoryProvider6: InstanceFactory<*>
    private val defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory
    private val profileChangeContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
    private val roomMembershipContentFormatterProvider: SendQueues.MetroFactory
    private val stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
    private val defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory
    private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory
    private val defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory
    /**
     * One of two TimelinePresenter factory wrappers. Only PinnedMessagesListNode reads this one;
     * factoryProvider7 is a separate object of the same type.
     */
    private val creatorProvider: InstanceFactory<*>
    private val defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
    private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
    private val factoryProvider7: InstanceFactory<*>
    /**
     * Assigned the factory object itself. ThreadedMessagesNode, RoomMemberListNode and
     * MessagesNode read it.
     */
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
    private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
    private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
    private val androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
    private val factoryProvider8: InstanceFactory<*>
    private val defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory
    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    private val factoryProvider9: InstanceFactory<*>
    private val matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    private val factoryProvider10: InstanceFactory<*>
    private val defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory
    private val defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory
    private val defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
    private val androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
    /**
     * Built from the session graph itself as its only input. ChangeRoomMemberRolesRootNode and
     * JoinedRoomLoadedFlowNode read it.
     */
    private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private val noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
    private val appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
    private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private val defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory
    private val defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
    /**
     * A lateinit entry point assigned late in init. RoomDetailsFlowNode and
     * JoinedRoomLoadedFlowNode read it only once nodeFactories runs, after init has finished.
     */
    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
    private lateinit var defaultIndicatorServiceProvider: DefaultScreenTracker.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    /**
     * This field is star-projected: reads give only the upper bound. As a value class it can't be
     * lateinit, so the constructor assigns it with the others.
     */
    private val factoryProvider11: InstanceFactory<*>
    /**
     * Client, dispatchers and the app's active rooms holder. The home room list and
     * RoomDetailsNode read it, and it is assigned in init before nodeFactories can be called.
     */
    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
    /**
     * Despite being lateinit, this field is assigned in the first statement after the locals.
     * HomeFlowNode, LoggedInNode and LoggedInFlowNode read it.
     */
    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory
    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
    /**
     * Strings, client, build meta and defaultPermalinkBuilderProvider. HomeFlowNode and
     * StartChatNode both take this one object.
     */
    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    /**
     * Combines the local network permission advisor with factoryProvider.
     * loginModePresenterProvider and the ConfirmAccountProvider presenter both gate through this
     * object.
     */
    private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
    /**
     * Built from the app OAuth flow and auth service, localNetworkPermissionGateProvider and
     * saveAccountProviderToHistoryProvider. ConfirmAccountProvider, ChooseAccountProvider,
     * LoginWithClassic and OnBoarding share it.
     */
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory

    /**
     * Assignments run from top to bottom. Kotlin rejects a direct read of a val in this block
     * before its assignment. init6 and the map builders read fields without that check, so the
     * call to init6 must stay after every val it reads.
     */
    init {
        // Assigned before anything else because init6 and both map builders go through
        // roomGraphImpl rather than the roomGraph parameter.
        roomGraphImpl = roomGraph
        spaceRoomListInstanceProvider = spaceRoomList
        // sessionGraphImpl and appGraphImpl are locals of this block only. init6 and the map
        // builders reach the same objects again through roomGraphImpl.sessionGraphImpl and its
        // appGraphImpl.
        val sessionGraphImpl = roomGraph.sessionGraphImpl
        val appGraphImpl = sessionGraphImpl.appGraphImpl
        // Every session-service factory below wraps this client in its own InstanceFactory. The
        // wrappers are distinct objects, but all of them return the same client.
        val matrixClientInstance = sessionGraphImpl.matrixClientInstance
        // These four share one constructor and one client, differing only in the trailing int. The
        // session id and scope factories must be set before
        // providesSessionPreferencesStoreProvider, the first statement that reads them.
        providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 18)
        providesSessionCoroutineScopeProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 14)
        providesSessionVerificationServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 16)
        providesSessionIdProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 15)
        // Takes the app's store factory first, then session id, then scope. All three are
        // Provider-typed, so swapping the two session arguments would bind them to the wrong
        // slots.
        providesSessionPreferencesStoreProvider = CommandParser.MetroFactory(
            appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
            providesSessionIdProvider,
            providesSessionCoroutineScopeProvider,
            12,
        )
        // Taken from the factory's INSTANCE, so every consumer in this graph shares one factory
        // object.
        defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
        // Built from the two clock factory singletons in DateFormatterBindingContainer. The date
        // formatter chain below reads it five times, so every formatter there derives from the
        // same clock source.
        localDateTimeProvider = DefaultScreenTracker.MetroFactory(
            DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE,
            DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`,
            4,
        )
        // Depends on localDateTimeProvider and the app date formatters. The next statement passes
        // the day formatter inside its LoginModePresenter factory and also directly to
        // RootPresenter, so one object fills two roles.
        defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(
            localDateTimeProvider,
            appGraphImpl.dateFormattersProvider,
            9,
        )
        // The resources factory wraps its own InstanceFactory of the context. This string provider
        // must exist before defaultDateFormatterProvider, which reads it in two inner factories.
        androidStringProvider = DefaultTestPush.MetroFactory(
            AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
            15,
        )
        // Assembles five inner factories over the clock, the app formatters and strings, so it
        // comes after localDateTimeProvider, defaultDateFormatterDayProvider and
        // androidStringProvider. The push data store, room list search, location, verification,
        // media, threads and poll screens reuse it.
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
        // Constructed with false as a new factory, unlike defaultPermalinkBuilderProvider, which
        // takes the INSTANCE singleton of the same class. The latest-event formatter captures it
        // in the next statement, so it is assigned first.
        defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(false)
        // Three of the four inner formatter factories are new objects. They take the same
        // arguments that roomMembershipContentFormatterProvider,
        // profileChangeContentFormatterProvider and stateContentFormatterProvider use later, so
        // this formatter does not share those fields' objects. factoryProvider11's room list
        // search and the LoggedInPresenter inside HomeFlowNode read this field.
        defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(
            androidStringProvider,
            SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23),
            DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 10),
            DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 11),
            SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 24),
            defaultPermalinkParserProvider,
        )
        // These two session-client factories differ only in the trailing int. The room list
        // service is read by the room list search, room select, add-room-to-space, FTUE service,
        // MessagesFlowNode and EditDefaultNotificationSettingNode.
        providesNotificationSettingsServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 10)
        providesRoomListServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 12)
        providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            10,
        )
        // Takes the INSTANCE$1 member, while defaultAccountProviderAccessControlProvider takes the
        // INSTANCE member of the same class. The two are used as they stand.
        defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuild.MetroFactory.`INSTANCE$1`
        // Needs defaultSessionEnterpriseServiceProvider, which the previous statement sets.
        // factoryProvider2 and StartChatNode then capture this action.
        defaultStartDMActionProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.defaultAnalyticsServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            9,
        )
        defaultPermalinkBuilderProvider = DefaultPermalinkParser.MetroFactory.INSTANCE
        // Assigned here, ahead of directLogoutPresenterProvider and
        // defaultIndicatorServiceProvider, both of which capture it.
        providesEncryptionServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 5)
        // Has only app-level inputs. It precedes saveAccountProviderToHistoryProvider and
        // appDeveloperSettingsPresenterProvider, which capture it.
        defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            14,
        )
        // Assigned before defaultEnterpriseServiceProvider, whose chain reads it twice.
        providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
            InstanceFactory(appGraphImpl.contextInstance)
        )
        // The innermost layer pairs a base-directory factory with the cache directory. The middle
        // layer combines that pair with a RustMatrixClientFactory factory fed by app scope,
        // dispatchers, session store, user agent, a context factory, system clock, analytics,
        // feature flags, SDK metadata and the work manager scheduler. The outer layer adds the app
        // JSON provider. All three layers are new objects created once here.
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
                    DefaultSystemClock.MetroFactory.INSTANCE,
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
        // Wraps a DefaultLogoutUseCase factory over defaultEnterpriseServiceProvider and the
        // session store, so it must follow that field. The wrapper objects are created once and
        // shared by every later reader.
        defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(
            DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                appGraphImpl.databaseSessionStoreProvider,
                26,
            ),
            28,
        )
        // Built from the app's preferences data store factory. RootFlowNode and BugReportNode both
        // read this one crash store.
        preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            29,
        )
        // Captures defaultRageshakeFeatureAvailabilityProvider, set two statements earlier. It
        // also builds its own DefaultOAuthUrlParser factory over the app preferences data store.
        defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
            appGraphImpl.defaultRageShakeProvider,
            DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2),
            defaultRageshakeFeatureAvailabilityProvider,
            6,
        )
        // Kept in a local so that the announcement service receives the same store factory object
        // twice: once directly and once wrapped in a DefaultTestPush factory. Two separately built
        // store factories would give those inputs different objects.
        val announcementStoreFactory = DefaultMigrationStore.MetroFactory(
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            1,
        )
        // Read by RootFlowNode and by the home room list, so both reach announcements through one
        // service factory.
        defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
            announcementStoreFactory,
            DefaultTestPush.MetroFactory(announcementStoreFactory, 1),
            1,
        )
        // The INSTANCE member here differs from the INSTANCE$1 member used for
        // defaultSessionEnterpriseServiceProvider.
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
            DefaultIsEnterpriseBuild.MetroFactory.INSTANCE,
            defaultEnterpriseServiceProvider,
            10,
        )
        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory.INSTANCE
        // Must come after defaultBuildVersionSdkIntProvider, which it captures. The local media
        // factory is built later from it.
        androidFileSizeFormatterProvider = SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            defaultBuildVersionSdkIntProvider,
            21,
        )
        defaultDirectLogoutViewProvider = DefaultDirectLogoutView.MetroFactory.INSTANCE
        // Assigned after providesEncryptionServiceProvider because it captures that factory.
        directLogoutPresenterProvider = SendQueues.MetroFactory(
            InstanceFactory(matrixClientInstance),
            providesEncryptionServiceProvider,
            9,
        )
        defaultRoomAliasHelperProvider = DefaultRoomAliasHelper.MetroFactory.INSTANCE
        // Each context factory in this block wraps its own InstanceFactory of the same app
        // context.
        defaultPickerProvider = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 21)
        // Reads providesSessionPreferencesStoreProvider, assigned near the top of this block,
        // together with the app feature flags.
        defaultMediaOptimizationConfigProvider = DefaultScreenTracker.MetroFactory(
            providesSessionPreferencesStoreProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            10,
        )
        defaultTemporaryUriDeleterProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
        // Its last argument is defaultTemporaryUriDeleterProvider from the previous statement, so
        // these two must stay in this order. The other inputs are new factories over the app
        // context, each wrapping the context in its own InstanceFactory.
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
        // androidPermissionActionsProvider is captured here, so it must be assigned first. The
        // DefaultOAuthUrlParser factory built inside is a new object; the location permissions
        // factory later builds another one with the same arguments.
        factoryProvider = InstanceFactory(
            DefaultPermissionsPresenter.Factory.Impl(
                NotLoggedInFlowNode.MetroFactory(
                    DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                    androidPermissionActionsProvider,
                )
            )
        )
        providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
        // Combines the app biometric authenticator and PIN code managers. factoryProvider9 and
        // DeviceUnlockNode read it.
        pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
            appGraphImpl.defaultPinCodeManagerProvider,
            9,
        )
        // Uses defaultStartDMActionProvider and defaultSessionEnterpriseServiceProvider, both set
        // earlier. init6 reads this field as well, which is one reason init6 runs only after this
        // point.
        factoryProvider2 = InstanceFactory(
            UserProfilePresenter.Factory.Impl(
                CreatePollPresenter.MetroFactory(InstanceFactory(matrixClientInstance), defaultStartDMActionProvider, defaultSessionEnterpriseServiceProvider)
            )
        )
        // Takes the session graph itself as its only input.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(sessionGraphImpl))
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE
        // Combines the app's seen-invites store factory with the session client. It must precede
        // the clear-cache use case, the decline invite factory and the accept invite factory,
        // which capture it.
        providesSeenInvitesStoreProvider = SendQueues.MetroFactory(
            appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
            InstanceFactory(matrixClientInstance),
            4,
        )
        // Eight inputs, mostly app-level, plus the seen-invites store, so it follows
        // providesSeenInvitesStoreProvider. DeveloperSettingsNode and LabsNode read it.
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
        // Captures defaultRageshakePreferencesPresenterProvider and
        // defaultAppPreferencesStoreProvider. DeveloperSettingsNode and AppDeveloperSettingsNode
        // share this object.
        appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(
            appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultRageshakePreferencesPresenterProvider,
            defaultAppPreferencesStoreProvider,
            appGraphImpl.providesBuildMetaProvider,
            3,
        )
        // Follows providesLockScreenConfigProvider, which it captures. LockScreenSettingsNode and
        // SetupBiometricNode read it.
        preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8,
        )
        // App analytics plus the system clock singleton. PushHistoryNode and
        // TroubleshootNotificationsNode read it.
        defaultScreenTrackerProvider = DefaultScreenTracker.MetroFactory(
            appGraphImpl.defaultAnalyticsServiceProvider,
            DefaultSystemClock.MetroFactory.INSTANCE,
            0,
        )
        // Verification service plus encryption service. PreferencesRootNode and HomeFlowNode read
        // it.
        defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(
            providesSessionVerificationServiceProvider,
            providesEncryptionServiceProvider,
            7,
        )
        // These three entry points are taken as singletons. The FTUE session verification,
        // LoggedInFlow, UserProfileFlow, RoomDetailsFlow, StartChatFlow and SpaceFlow entries read
        // them.
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory.INSTANCE
        // Emoji picker presenter factory over the app emojibase and dispatchers.
        // PreferencesRootNode reads it after casting it to Provider<*>.
        factoryProvider3 = InstanceFactory(
            DefaultEmojiPickerPresenter.Factory.Impl(
                NotLoggedInFlowNode.MetroFactory(appGraphImpl.defaultEmojibaseProvider, appGraphImpl.providesCoroutineDispatchersProvider)
            )
        )
        // Client plus app analytics. The accept-invite factory, SpaceNode and JoinRoomFlowNode
        // take it.
        defaultJoinRoomProvider = SendQueues.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.defaultAnalyticsServiceProvider,
            25,
        )
        // Notification drawer plus seen-invites store, so it comes after
        // providesSeenInvitesStoreProvider. The accept/decline presenter and DeclineAndBlockNode
        // read it.
        defaultDeclineInviteProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            1,
        )
        // Built from a fresh accept-invite factory and defaultDeclineInviteProvider, so the join
        // and decline inputs must be set first.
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
        // Reads defaultDateFormatterProvider. The home room list casts this field to Provider<*>
        // and also wraps it in a DefaultOAuthUrlParser factory, giving two views of the same store
        // factory.
        defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
            appGraphImpl.providesPushDatabaseProvider,
            defaultDateFormatterProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            9,
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory.INSTANCE
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory.INSTANCE
        // Strings, client, build meta and the permalink builder singleton.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInvite.MetroFactory(
            androidStringProvider,
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesBuildMetaProvider,
            defaultPermalinkBuilderProvider,
        )
        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
        // Account provider data source plus app preferences store. loginModePresenterProvider and
        // LoginPasswordNode read it.
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )
        // Built with a RoomListFiltersPresenter factory constructed with false, the app permission
        // state and the SDK version. localNetworkPermissionGateProvider and LoggedInNode read it.
        defaultLocalNetworkPermissionAdvisorProvider = IntentResolver.MetroFactory(
            RoomListFiltersPresenter.MetroFactory(false),
            appGraphImpl.defaultPermissionStateProvider,
            defaultBuildVersionSdkIntProvider,
            10,
        )
        // Both inputs, the advisor and factoryProvider, are assigned above, as they must be.
        localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(
            defaultLocalNetworkPermissionAdvisorProvider,
            factoryProvider,
            5,
        )
        // Must follow localNetworkPermissionGateProvider and saveAccountProviderToHistoryProvider,
        // which it captures.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0,
        )
        // Client plus a DefaultIntentProvider factory over the client. factoryProvider10 and
        // StartChatNode read it.
        matrixUserRepositoryProvider = RetrofitFactory.MetroFactory(
            InstanceFactory(matrixClientInstance),
            DefaultIntentProvider.MetroFactory(InstanceFactory(matrixClientInstance), 8),
            17,
        )
        // Runs here because init6 reads roomGraphImpl, factoryProvider2 and
        // providesEncryptionServiceProvider, all assigned above. Every field init6 sets is
        // lateinit, and none of the statements below read them.
        init6()
        // Both are session-client factories. The media loader is read by MediaViewerNode and
        // MediaGalleryNode.
        providesSpaceServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 17)
        providesMatrixMediaLoaderProvider = VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 7)
        defaultMarkAsFullyReadProvider = SendQueues.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            13,
        )
        // App-context factory. MediaViewerNode reads it directly, and AttachmentsPreviewNode reads
        // it inside a DefaultScreenTracker factory.
        defaultAudioFocusProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0)
        // Assigned the factory object itself rather than a constructed instance.
        // androidLocalMediaFactoryProvider captures it a few statements later, and timeline
        // content, the media viewer and the file viewer read it.
        fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidation.MetroFactory
        // Context, dispatchers and build meta. The media viewer presenter, MediaGalleryNode and
        // FileViewerNode read it.
        androidLocalMediaActionsProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.providesBuildMetaProvider,
            15,
        )
        // Captures androidFileSizeFormatterProvider and
        // fileExtensionExtractorWithValidationProvider, so both must be set first. MediaViewerNode
        // and MediaGalleryNode read it.
        androidLocalMediaFactoryProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            androidFileSizeFormatterProvider,
            fileExtensionExtractorWithValidationProvider,
            4,
        )
        // Media pre-processor, the session graph's send queues and media optimization config. Only
        // AttachmentsPreviewNode reads it.
        defaultMediaSenderFactoryProvider = MatrixSessionCache.MetroFactory(
            androidMediaPreProcessorProvider,
            sessionGraphImpl.sendQueuesProvider,
            defaultMediaOptimizationConfigProvider,
            7,
        )
        linkPresenterProvider = LinkPresenter.MetroFactory(defaultPermalinkParserProvider)
        // Client, dispatchers and session scope. It feeds customReactionPresenterProvider in the
        // next statement, so the order is fixed.
        defaultGetRecentEmojisProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            providesSessionCoroutineScopeProvider,
            8,
        )
        customReactionPresenterProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.defaultEmojibaseProvider,
            defaultGetRecentEmojisProvider,
            15,
        )
        // These three presenter factories read roomGraphImpl.joinedRoomInstance, so they follow
        // that room graph's joined room. PinnedMessagesListNode, RoomDetailsNode and
        // RoomMemberListNode use them respectively.
        reactionSummaryPresenterProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance), 5)
        roomCallStatePresenterProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            appGraphImpl.defaultActiveCallManagerProvider,
            providesSessionCoroutineScopeProvider,
            12,
        )
        roomMemberModerationPresenterProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultAnalyticsServiceProvider,
            13,
        )
        defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRenderer.MetroFactory
        defaultEmojiPickerRendererProvider = DefaultEmojiPickerRenderer.MetroFactory
        // Built with no arguments. ThreadedMessagesNode and MessagesNode both take this same
        // wrapper.
        factoryProvider4 = InstanceFactory(MessagesPresenter.Factory.Impl())
        verifiedUserSendFailureFactoryProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance), 8)
        // No-argument action list factory shared by ThreadedMessagesNode, MessagesNode and
        // PinnedMessagesListNode.
        factoryProvider5 = InstanceFactory(DefaultActionListPresenter.Factory.Impl())
        // App-context location service. MessagesFlowNode reads it.
        defaultLocationServiceProvider = DefaultLocationService.MetroFactory(InstanceFactory(appGraphImpl.contextInstance))
        // Reads the room member profile and room name caches from the room graph.
        // mentionSpanProvider and the LoginModePresenter factory inside MessagesFlowNode read it.
        defaultMentionSpanFormatterProvider = DefaultScreenTracker.MetroFactory(
            roomGraphImpl.roomMemberProfilesCacheProvider,
            roomGraphImpl.roomNamesCacheProvider,
            5,
        )
        // The cast only changes the static type. An as-cast whose object is not a Provider would
        // throw ClassCastException while this graph is being built.
        mentionSpanProvider = IntentResolver.MetroFactory(
            defaultPermalinkParserProvider as Provider<*>,
            defaultMentionSpanFormatterProvider,
            sessionGraphImpl.mentionSpanThemeProvider,
            15,
        )
        // Needs mentionSpanProvider from the previous statement.
        // timelineItemContentFactoryProvider captures it later.
        defaultTextPillificationHelperProvider = CommandParser.MetroFactory(
            mentionSpanProvider,
            defaultPermalinkParserProvider,
            roomGraphImpl.roomMemberProfilesCacheProvider,
            4,
        )
        defaultSlashCommandServiceProvider = NotificationTest.MetroFactory(
            InstanceFactory(matrixClientInstance),
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            CommandParser.MetroFactory(appGraphImpl.defaultFeatureFlagServiceProvider, androidStringProvider, appGraphImpl.providesBuildMetaProvider, 0),
            appGraphImpl.defaultFeatureFlagServiceProvider,
            providesSessionCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
        )
        // No-argument composer presenter factory. ThreadedMessagesNode and MessagesNode take it in
        // the same argument slot.
        factoryProvider6 = InstanceFactory(MessageComposerPresenter.Factory.Impl())
        // Session-client factory. timelineItemContentFactoryProvider and PollHistoryNode read it.
        defaultPollContentStateFactoryProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(matrixClientInstance), 11)
        // These three fields take the same arguments as three inner factories of the latest-event
        // formatter, but they are distinct objects. defaultTimelineEventFormatterProvider captures
        // all three, so they must be assigned before it.
        profileChangeContentFormatterProvider = DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 10)
        roomMembershipContentFormatterProvider = SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), androidStringProvider, 23)
        stateContentFormatterProvider = DefaultOAuthUrlParser.MetroFactory(androidStringProvider, 11)
        // Strings, the three content formatters above and build meta.
        // timelineItemContentFactoryProvider receives it wrapped in a DefaultMigrationStore
        // factory.
        defaultTimelineEventFormatterProvider = RootNavStateFlowFactory.MetroFactory(
            androidStringProvider,
            roomMembershipContentFormatterProvider,
            profileChangeContentFormatterProvider,
            stateContentFormatterProvider,
            appGraphImpl.providesBuildMetaProvider,
            2,
        )
        // Nine inputs, so it must follow every one of them. Only ThreadsListNode reads it.
        timelineItemContentFactoryProvider = HomePresenter.MetroFactory(
            InstanceFactory(matrixClientInstance),
            defaultPollContentStateFactoryProvider,
            DefaultMigrationStore.MetroFactory(defaultTimelineEventFormatterProvider, 17),
            androidFileSizeFormatterProvider,
            fileExtensionExtractorWithValidationProvider,
            defaultTextPillificationHelperProvider,
            defaultPermalinkParserProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
        )
        // App-context summary formatter. ThreadsListNode reads it.
        defaultMessageSummaryFormatterProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 12)
        // The pinned messages list creates its timeline items through the timeline presenter's factory.
        creatorProvider = InstanceFactory(TimelinePresenter.Factory.Impl())
        // These two poll actions are built over app analytics and differ only in the trailing int.
        // PollHistoryNode takes the send-response action before the end-poll action.
        defaultEndPollActionProvider = DefaultMigrationStore.MetroFactory(appGraphImpl.defaultAnalyticsServiceProvider, 24)
        defaultSendPollResponseActionProvider = DefaultMigrationStore.MetroFactory(appGraphImpl.defaultAnalyticsServiceProvider, 25)
        // A second TimelinePresenter factory wrapper, separate from creatorProvider.
        // ThreadedMessagesNode and MessagesNode use this one.
        factoryProvider7 = InstanceFactory(TimelinePresenter.Factory.Impl())
        defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProvider.MetroFactory
        // App-context location actions. The location permissions factory captures it, and
        // ShowLocationNode and ShareLocationNode also read it directly.
        androidLocationActionsProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 13)
        // The location screens' permissions presenter: the permissions presenter over the location actions.
        factoryProvider8 = InstanceFactory(
            DefaultPermissionsPresenter.Factory.Impl(
                NotLoggedInFlowNode.MetroFactory(
                    DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                    androidLocationActionsProvider,
                )
            )
        )
        // App-context factory. ShowLocationNode and ShareLocationNode share it with
        // factoryProvider8 and the map tiler config.
        defaultUserLocationStateFactoryProvider = DefaultUserLocationStateFactory.MetroFactory(InstanceFactory(appGraphImpl.contextInstance))
        // Built with pinUnlockHelperProvider, assigned earlier, and a new logout use case over the
        // session store and session cache. PinUnlockNode and DeviceUnlockNode share it, and
        // DeviceUnlockNode also passes pinUnlockHelperProvider separately.
        factoryProvider9 = InstanceFactory(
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
                ),
            ),
        )
        // matrixUserRepositoryProvider must be set first, because it is captured here.
        // RoomInviteMembersNode and AddPeopleNode share this one presenter factory.
        factoryProvider10 = InstanceFactory(
            DefaultInvitePeoplePresenter.Factory.Impl(
                DefaultInvitePeoplePresenter.MetroFactory(
                    matrixUserRepositoryProvider,
                    appGraphImpl.providesCoroutineDispatchersProvider,
                    providesSessionCoroutineScopeProvider,
                    appGraphImpl.defaultAppErrorStateServiceProvider,
                    InstanceFactory(matrixClientInstance),
                ),
            ),
        )
        defaultInvitePeopleRendererProvider = DefaultInvitePeopleRenderer.MetroFactory
        defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPoint.MetroFactory
        defaultTextFileViewerProvider = DefaultTextFileViewer.MetroFactory
        defaultForwardEntryPointProvider = DefaultForwardEntryPoint.MetroFactory
        defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory
        // Room list service, dispatchers and a logout use case over the date formatter and
        // latest-event formatter. HomeFlowNode reads this field twice: once wrapped in a
        // DefaultMigrationStore factory and once passed to LoggedInPresenter.
        factoryProvider11 = InstanceFactory(
            RoomListSearchDataSource.Factory.Impl(
                UserProfileNode.MetroFactory(
                    providesRoomListServiceProvider,
                    appGraphImpl.providesCoroutineDispatchersProvider,
                    DefaultLogoutUseCase.MetroFactory(
                        defaultDateFormatterProvider,
                        defaultRoomLatestEventFormatterProvider,
                        4,
                    ),
                ),
            ),
        )
        // Client, dispatchers and active rooms holder.
        leaveRoomPresenterProvider = MatrixSessionCache.MetroFactory(
            InstanceFactory(matrixClientInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.defaultActiveRoomsHolderProvider,
            16,
        )
        internalLeaveRoomRendererProvider = InternalLeaveRoomRenderer.MetroFactory
        defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory
        defaultChangeRoomMemberRolesEntyPointProvider = DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
        // Context plus media optimization config. AttachmentsPreviewNode reads this selector
        // twice, once inside the optimization selector factory and once directly.
        videoCompressionPresetSelectorProvider = VideoCompressionPresetSelector.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            defaultMediaOptimizationConfigProvider,
        )
        // Context plus the app's active call manager. MessagesFlowNode, UserProfileFlowNode and
        // RoomDetailsFlowNode read it.
        defaultElementCallEntryPointProvider = SendQueues.MetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.defaultActiveCallManagerProvider,
            1,
        )
        defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory
        defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPoint.MetroFactory
        defaultRolesAndPermissionsEntryPointProvider = DefaultRolesAndPermissionsEntryPoint.MetroFactory
    }
    /**
     * Builds a new map on every call, and nothing caches the result. Callers that need the same
     * factory objects across uses must keep one returned map. The values are typed Any, so callers
     * cast each one to the assisted factory type they expect.
     */
    override fun nodeFactories(): Map<KClass<*>, Any> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()

    // The trailing int of each factory constructor selects the binding it provides.
    private fun init6() {
        // Both entry points come from their factory aliases. They are read later by
        // SpaceSettingsFlowNode and RoomDetailsFlowNode.
        defaultRoomDetailsEditEntryPointProvider = DefaultRoomDetailsEditEntryPointMetroFactory
        defaultSecurityAndPrivacyEntryPointProvider = DefaultSecurityAndPrivacyEntryPointMetroFactory
        // The joined room is read once into a local and wrapped once. That single wrapper is the
        // only room input to providesRoomMemberDetailsPresenterFactoryProvider.
        val room: JoinedRustRoom? = roomGraphImpl.joinedRoomInstance
        val factory = InstanceFactory(room)
        // Wraps factoryProvider2, which must already hold its value. The read happens inside a
        // function, so Kotlin gives no compile-time guard here.
        val factory1 = DefaultOAuthUrlParserMetroFactory(factoryProvider2, 5)
        providesRoomMemberDetailsPresenterFactoryProvider =
            DefaultAnalyticsServiceMetroFactory(
                factory,
                factory1,
                providesEncryptionServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                6,
            )
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory
        // Distributor factory over a new app-context wrapper. The troubleshoot set reads it in two
        // places.
        defaultUnifiedPushDistributorProvider =
            DefaultIntentProviderMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                4,
            )
        // Reads build meta through the full roomGraphImpl path, since this function has no graph
        // locals of its own.
        notificationActionIdsProvider =
            DefaultOAuthUrlParserMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesBuildMetaProvider,
                25,
            )
        // Must precede defaultRotateFirebaseSessionProvider at the end of this function, which
        // wraps it twice.
        defaultIsPlayServiceAvailableProvider =
            DefaultIntentProviderMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                3,
            )
        // Assigned before defaultUnifiedPushPushConfigProvider, which takes it as its second
        // argument.
        sharedPreferencesUnifiedPushStoreProvider =
            IgnoredUsersTestMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesSharedPreferencesProvider,
                5,
            )
        // An intermediate local. It is used only as the input of factory6 in the next statement.
        val factory5 =
            DefaultOAuthRedirectUrlProviderMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                6,
            )
        // Kept in a local so that the same object becomes defaultPushClientSecretProvider and the
        // first argument of defaultUnifiedPushPushConfigProvider.
        val factory6 = DefaultTestPushMetroFactory(factory5, 13)
        defaultPushClientSecretProvider = factory6
        defaultUnifiedPushPushConfigProvider =
            DefaultScreenTrackerMetroFactory(
                factory6,
                sharedPreferencesUnifiedPushStoreProvider,
                18,
            )
        // Reads defaultPushClientSecretProvider, so it has to follow that assignment.
        defaultPusherSubscriberProvider =
            CommandParserMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesBuildMetaProvider,
                defaultPushClientSecretProvider,
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.defaultUserPushStoreFactoryProvider,
                13,
            )
        // SharedPreferences-backed store factory. The troubleshoot set passes it to two different
        // providers.
        sharedPreferencesFirebaseStoreProvider =
            DefaultOAuthRedirectUrlProviderMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesSharedPreferencesProvider,
                4,
            )
        // Both inner redirect factories wrap defaultIsPlayServiceAvailableProvider, assigned
        // above, and differ only in the trailing int.
        defaultRotateFirebaseSessionProvider =
            RetrofitFactoryMetroFactory(
                DefaultOAuthRedirectUrlProviderMetroFactory(defaultIsPlayServiceAvailableProvider, 2),
                DefaultOAuthRedirectUrlProviderMetroFactory(defaultIsPlayServiceAvailableProvider, 3),
                16,
            )
    }


    /**
     * Builds the map from each node class to its assisted node factory.
     */
    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
        // Cached as locals once per call, so each entry below reads them without walking
        // roomGraphImpl again.
        val sessionGraphImpl = roomGraphImpl.sessionGraphImpl
        val appGraphImpl = sessionGraphImpl.appGraphImpl
        // 134 is only the initial capacity hint, and the map grows past it if needed. Each put
        // replaces any earlier value for the same key. Each value is what invoke() returns on a
        // new InstanceFactory, which is the wrapped assisted factory object itself.
        return buildMap<KClass<*>, Any>(134) {
            // Reads the joined room together with the shared picker, media pre-processor,
            // temporary URI deleter, permissions factory and media optimization config. This
            // screen's media inputs are the same objects EditUserProfileNode uses; only the
            // presenter factory is built anew on each call.
            put(
                RoomDetailsEditNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        27,
                        AndroidSvg(
                            27,
                            RoomDetailsEditPresenter.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance), defaultPickerProvider,
                                androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider, factoryProvider,
                                defaultMediaOptimizationConfigProvider, 0,
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The presenter reads roomGraphImpl.spaceSelectionStateHolderProvider.
            // ManageAuthorizedSpacesNode reads the same provider, so both screens see one
            // selection holder source.
            put(
                SecurityAndPrivacyNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        9,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                SecurityAndPrivacyPresenter.Factory.Impl(
                                    ComponentRegistry.Builder(
                                        roomGraphImpl.spaceSelectionStateHolderProvider,
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        appGraphImpl.defaultFeatureFlagServiceProvider,
                                        defaultSessionEnterpriseServiceProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Passes factoryProvider2, the same user-profile presenter factory that init6 wraps
            // for room member details. Both screens build presenters through one factory object.
            put(
                UserProfileNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        21,
                        UserProfileNode.MetroFactory(
                            appGraphImpl.defaultAnalyticsServiceProvider, defaultPermalinkBuilderProvider,
                            factoryProvider2,
                        ),
                    ),
                ).invoke(),
            )
            // The session scope goes in twice: once inside the DefaultLogoutUseCase factory over
            // encryption, and once directly.
            put(
                ResetIdentityFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        2,
                        PollRepository(
                            DefaultLogoutUseCase.MetroFactory(
                                providesEncryptionServiceProvider, providesSessionCoroutineScopeProvider, 28,
                            ),
                            providesSessionCoroutineScopeProvider,
                            defaultSessionEnterpriseServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The PIN code manager is this entry's only provider input.
            put(
                LockScreenSettingsFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        1,
                        StartChatFlowNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider),
                    ),
                ).invoke(),
            )
            // Takes an int only. RootNode, CodeConfirmationNode, DependenciesDetailsNode,
            // ResetIdentityRootNode and ErrorNode are built the same way, with no provider inputs.
            put(EventDebugInfoNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(6)).invoke())
            // Only the app session store feeds this entry, so it carries no room or session state.
            put(
                AccountSelectNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        26,
                        OptionsHolder(
                            16,
                            DefaultOAuthUrlParser.MetroFactory(appGraphImpl.databaseSessionStoreProvider, 8),
                        ),
                    ),
                ).invoke(),
            )
            // Mixes session values (client, notification settings, scope) with app-wide push and
            // channel providers. Each of the two factories around
            // ContextOutline.contextProvider(appGraphImpl) is a new object on every
            // call.
            put(
                NotificationSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        9,
                        OptionsHolder(
                            9,
                            DefaultPushHandler.MetroFactory(
                                providesNotificationSettingsServiceProvider,
                                appGraphImpl.defaultUserPushStoreFactoryProvider,
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                appGraphImpl.defaultPushServiceProvider,
                                appGraphImpl.defaultSystemNotificationsEnabledProvider,
                                appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                                defaultAppPreferencesStoreProvider,
                                appGraphImpl.defaultNotificationChannelsProvider,
                                DefaultIntentProvider.MetroFactory(
                                    ContextOutline.contextProvider(appGraphImpl), 1,
                                ),
                                VideoCompressor.MetroFactory(
                                    ContextOutline.contextProvider(appGraphImpl), 29,
                                ),
                                androidStringProvider,
                                providesSessionCoroutineScopeProvider,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Client, encryption service and the app work manager scheduler, combined in a new
            // factory on each call.
            put(
                LogoutNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        0,
                        OptionsHolder(
                            4,
                            MatrixSessionCache.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                providesEncryptionServiceProvider,
                                appGraphImpl.defaultWorkManagerSchedulerProvider,
                                3,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Reads the room graph's knock requests service. MessagesNode wraps the same provider
            // in its own factory.
            put(
                KnockRequestsListNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        19,
                        WeakReference(
                            18,
                            DefaultMigrationStore.MetroFactory(roomGraphImpl.providesKnockRequestsServiceProvider, 6),
                        ),
                    ),
                ).invoke(),
            )
            // Mostly app-level inputs, plus this graph's access control, crash store, rageshake
            // availability and preferences, announcement service, strings and permalink parser.
            // The casts to Factory<*> and Provider<*> only change static types.
            put(
                RootFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        0,
                        RootFlowNode.MetroFactory(
                            appGraphImpl.databaseSessionStoreProvider,
                            defaultAccountProviderAccessControlProvider,
                            RootNavStateFlowFactory.MetroFactory(
                                appGraphImpl.databaseSessionStoreProvider,
                                appGraphImpl.defaultCacheServiceProvider,
                                appGraphImpl.matrixSessionCacheProvider,
                                appGraphImpl.defaultImageLoaderHolderProvider,
                                appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                                0,
                            ),
                            appGraphImpl.matrixSessionCacheProvider,
                            RootPresenter.MetroFactory(
                                CommandParser.MetroFactory(
                                    appGraphImpl.providesBuildMetaProvider, preferencesCrashDataStoreProvider,
                                    defaultRageshakeFeatureAvailabilityProvider, 8,
                                ),
                                CommandParser.MetroFactory(
                                    appGraphImpl.defaultScreenshotHolderProvider, appGraphImpl.defaultRageShakeProvider,
                                    defaultRageshakePreferencesPresenterProvider, 9,
                                ),
                                appGraphImpl.defaultAppErrorStateServiceProvider,
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                RustSdkMetadata.MetroFactory,
                                0,
                            ),
                            IntentResolver.MetroFactory(
                                DefaultTestPush.MetroFactory(
                                    DefaultOAuthUrlParser.MetroFactory(
                                        DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0), 0,
                                    ),
                                    10,
                                ) as Factory<*>,
                                defaultPermalinkParserProvider as Provider<*>,
                                DefaultAudioFocus.MetroFactory(
                                    ContextOutline.contextProvider(appGraphImpl), 23,
                                ) as Provider<*>,
                                0,
                            ),
                            appGraphImpl.defaultOAuthActionFlowProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            defaultAnnouncementServiceProvider,
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
                            appGraphImpl.providesAppCoroutineScopeProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Passes the lock screen entry-point singleton. FtueFlowNode passes the same one.
            put(
                PreferencesFlowNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(defaultLockScreenEntryPointProvider)),
                ).invoke(),
            )
            // File size formatter, dispatchers and build meta.
            put(
                ViewFolderNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        25,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                ViewFolderPresenter.Factory.Impl(
                                    AndroidSvg(
                                        28,
                                        DefaultLogoutUseCase.MetroFactory(
                                            androidFileSizeFormatterProvider,
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            29,
                                        ),
                                        appGraphImpl.providesBuildMetaProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Encryption service and directLogoutPresenterProvider, wrapped in a new use case,
            // plus the direct logout view singleton.
            put(
                ChooseSelfVerificationModeNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        15,
                        FileLock(
                            23,
                            DefaultLogoutUseCase.MetroFactory(
                                providesEncryptionServiceProvider, directLogoutPresenterProvider, 3,
                            ),
                            defaultDirectLogoutViewProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The assisted factory takes no arguments.
            put(CreateRoomFlowNode::class, InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl()).invoke())
            // Notification settings service and room list service.
            put(
                EditDefaultNotificationSettingNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        10,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                EditDefaultNotificationSettingPresenter.Factory.Impl(
                                    NotLoggedInFlowNode.MetroFactory(
                                        providesNotificationSettingsServiceProvider, providesRoomListServiceProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // App image loader holder and cold-start watcher only.
            put(
                NotLoggedInFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        3,
                        NotLoggedInFlowNode.MetroFactory(
                            appGraphImpl.defaultImageLoaderHolderProvider,
                            appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The joined room is the only input.
            put(
                RolesAndPermissionsFlowNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        15,
                        RoomSelectNode.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance)),
                    ),
                ).invoke(),
            )
            // A new DefaultOAuthUrlParser factory over the encryption service.
            put(
                SecureBackupEnterRecoveryKeyNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        1,
                        ScopesHolder(DefaultOAuthUrlParser.MetroFactory(providesEncryptionServiceProvider, 3)),
                    ),
                ).invoke(),
            )
            // Session scope, both link handlers from the session graph, the session enterprise
            // service and the app device-unlock callback holder.
            put(
                LinkNewDeviceFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        21,
                        ComponentRegistry.Builder(
                            providesSessionCoroutineScopeProvider,
                            sessionGraphImpl.linkNewMobileHandlerProvider,
                            sessionGraphImpl.linkNewDesktopHandlerProvider,
                            defaultSessionEnterpriseServiceProvider,
                            DefaultMigrationStore.MetroFactory(appGraphImpl.deviceUnlockCallbackHolderProvider, 9),
                        ),
                    ),
                ).invoke(),
            )
            // One of two entries that read spaceRoomListInstanceProvider, wrapping it twice. It
            // also reads the room graph's base room, the seen-invites store, join-room and
            // accept/decline factories, and the space service.
            put(
                SpaceNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        14,
                        Dispatcher(
                            SpacePresenter.MetroFactory(
                                InstanceFactory(spaceRoomListInstanceProvider),
                                InstanceFactory(roomGraphImpl.baseRoomInstance),
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                providesSeenInvitesStoreProvider,
                                defaultJoinRoomProvider,
                                acceptDeclineInvitePresenterProvider,
                                providesSessionCoroutineScopeProvider,
                                providesSpaceServiceProvider,
                            ),
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            InstanceFactory(spaceRoomListInstanceProvider),
                            defaultAcceptDeclineInviteViewProvider,
                            4,
                        ),
                    ),
                ).invoke(),
            )
            // Int-only assisted factory.
            put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(4)).invoke())
            // Passes factoryProvider6, factoryProvider7, factoryProvider4 and factoryProvider5 in
            // that order, just as MessagesNode does. The two screens share composer, timeline,
            // messages and action-list presenter factories.
            put(
                ThreadedMessagesNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        25,
                        RoomDetailsFlowNode.MetroFactory(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            factoryProvider6,
                            factoryProvider7,
                            factoryProvider4,
                            factoryProvider5,
                            roomGraphImpl.timelineItemPresenterFactoriesProvider,
                            defaultPermalinkParserProvider,
                            appGraphImpl.defaultAppNavigationStateServiceProvider,
                            defaultRoomMemberModerationRendererProvider,
                            defaultEmojiPickerRendererProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                        ),
                    ),
                ).invoke(),
            )
            // A session-client factory with the trailing int 20 plus app analytics.
            put(
                JoinedRoomFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        6,
                        AndroidSvg(
                            20,
                            VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 20),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // defaultRoomAliasHelperProvider goes in twice: once wrapped in a
            // DefaultMigrationStore factory and once directly. The picker, pre-processor,
            // permissions and optimization inputs are the shared fields.
            put(
                ConfigureRoomNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        10,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                ConfigureRoomPresenter.Factory.Impl(
                                    NodeChain(
                                        DefaultMigrationStore.MetroFactory(defaultRoomAliasHelperProvider, 4),
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        defaultPickerProvider,
                                        androidMediaPreProcessorProvider,
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        factoryProvider,
                                        appGraphImpl.defaultFeatureFlagServiceProvider,
                                        defaultRoomAliasHelperProvider,
                                        defaultMediaOptimizationConfigProvider,
                                        defaultSessionEnterpriseServiceProvider,
                                        5,
                                    ),
                                ),
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Shares factoryProvider8, androidLocationActionsProvider,
            // defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider and the
            // session's live location share manager with ShareLocationNode.
            put(
                ShowLocationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        28,
                        CreatePollNode.MetroFactory(
                            InstanceFactory(
                                ShowLocationPresenter.Factory.Impl(
                                    Uploader(
                                        factoryProvider8,
                                        androidLocationActionsProvider,
                                        appGraphImpl.providesBuildMetaProvider,
                                        defaultDateFormatterProvider,
                                        androidStringProvider,
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                        defaultUserLocationStateFactoryProvider,
                                        defaultCustomMapTilerConfigProvider,
                                    ),
                                ),
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The lock screen config is passed twice: once cast to Provider<*>, and once inside a
            // DefaultMigrationStore factory cast to Factory<*>.
            put(
                SetupPinNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        5,
                        Pool(
                            24,
                            DefaultAnalyticsService.MetroFactory(
                                providesLockScreenConfigProvider as Provider<*>,
                                DefaultMigrationStore.MetroFactory(providesLockScreenConfigProvider, 10) as Factory<*>,
                                appGraphImpl.providesBuildMetaProvider,
                                appGraphImpl.defaultPinCodeManagerProvider,
                                2,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Client plus the session graph's mobile link handler.
            put(
                LinkNewDeviceRootNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        25,
                        Pool(
                            23,
                            SendQueues.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                sessionGraphImpl.linkNewMobileHandlerProvider,
                                6,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Encryption service plus the app snackbar dispatcher.
            put(
                SecureBackupSetupNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        5,
                        CreatePollNode.MetroFactory(
                            InstanceFactory(
                                SecureBackupSetupPresenter.Factory.Impl(
                                    PinUnlockNode.MetroFactory(providesEncryptionServiceProvider),
                                ),
                            ),
                            appGraphImpl.providesSnackbarDispatcherProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Passes factoryProvider9, so this entry and DeviceUnlockNode build presenters from
            // one factory.
            put(
                PinUnlockNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(6, PinUnlockNode.MetroFactory(factoryProvider9))).invoke(),
            )
            // Shares factoryProvider10 and the invite renderer with AddPeopleNode, and adds the
            // joined room and analytics.
            put(
                RoomInviteMembersNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        23,
                        Dispatcher(
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultInvitePeopleRendererProvider,
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            factoryProvider10,
                            3,
                        ),
                    ),
                ).invoke(),
            )
            // Only the media viewer entry point feeds this flow node.
            put(
                MediaGalleryFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(29, StartChatFlowNode.MetroFactory(defaultMediaViewerEntryPointProvider)),
                ).invoke(),
            )
            // A new DefaultAudioFocus factory over the session client.
            put(
                AccountDeactivationNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        19,
                        Pool(27, DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 10)),
                    ),
                ).invoke(),
            )
            // A new session-client factory feeds the report-room presenter.
            put(
                ReportRoomNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        14,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                ReportRoomPresenter.Factory.Impl(
                                    OptionsHolder(
                                        10,
                                        DefaultAudioFocus.MetroFactory(
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance), 21,
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Reads the joined room twice, date formatter twice, dispatchers twice and the event
            // content validation cache twice, each in separate inner factories. It also takes the
            // gallery data source, media loader, local media factory and actions, text file
            // viewer, audio focus, session id, enterprise service and content scanner.
            put(
                MediaViewerNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        1,
                        EndpointSpec(
                            InstanceFactory(
                                MediaViewerPresenter.Factory.Impl(
                                    ShareNode.MetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        androidLocalMediaActionsProvider,
                                    ),
                                ),
                            ),
                            roomGraphImpl.timelineMediaGalleryDataSourceProvider,
                            MatrixSessionCache.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                IntentResolver.MetroFactory(
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    DefaultOAuthUrlParser.MetroFactory(defaultDateFormatterProvider, 16),
                                    LoginModePresenter.MetroFactory(
                                        androidFileSizeFormatterProvider,
                                        fileExtensionExtractorWithValidationProvider,
                                        defaultDateFormatterProvider,
                                        roomGraphImpl.defaultEventContentValidationCacheProvider,
                                        6,
                                    ),
                                    9,
                                ),
                                MediaItemsPostProcessor.MetroFactory,
                                14,
                            ),
                            providesMatrixMediaLoaderProvider,
                            androidLocalMediaFactoryProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultSystemClock.MetroFactory,
                            defaultTextFileViewerProvider,
                            defaultAudioFocusProvider,
                            providesSessionIdProvider,
                            defaultEnterpriseServiceProvider,
                            roomGraphImpl.providesContentScannerServiceProvider,
                            roomGraphImpl.defaultEventContentValidationCacheProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The assisted factory takes no arguments.
            put(LockScreenFlowNode::class, InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl()).invoke())
            // Reads the same spaceSelectionStateHolderProvider as the SecurityAndPrivacyNode
            // presenter.
            put(
                ManageAuthorizedSpacesNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        8,
                        TraceFactoryHolder(
                            9,
                            DefaultOAuthUrlParser.MetroFactory(roomGraphImpl.spaceSelectionStateHolderProvider, 4),
                        ),
                    ),
                ).invoke(),
            )
            // Passes defaultRoomGraphFactoryProvider, which takes the session graph as its input.
            put(
                ChangeRoomMemberRolesRootNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(18, PinUnlockNode.MetroFactory(defaultRoomGraphFactoryProvider)),
                ).invoke(),
            )
            // Wraps factoryProvider in a DefaultMigrationStore factory.
            put(
                DesktopNoticeNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        22,
                        MemoryCacheService(DefaultMigrationStore.MetroFactory(factoryProvider, 7)),
                    ),
                ).invoke(),
            )
            // Joined room, dispatchers, roomMemberModerationPresenterProvider and encryption, plus
            // analytics and the moderation renderer.
            put(
                RoomMemberListNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        24,
                        PollRepository(
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                roomMemberModerationPresenterProvider,
                                providesEncryptionServiceProvider,
                                6,
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultRoomMemberModerationRendererProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Wraps the session client in four separate InstanceFactory objects and passes
            // androidFileSizeFormatterProvider twice. It shares
            // appDeveloperSettingsPresenterProvider and the noop renderer with
            // AppDeveloperSettingsNode, and defaultClearCacheUseCaseProvider with LabsNode.
            put(
                DeveloperSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        4,
                        CreatePollNode.MetroFactory(
                            InstanceFactory(
                                DeveloperSettingsPresenter.Factory.Impl(
                                    RootFlowNode.MetroFactory(
                                        appDeveloperSettingsPresenterProvider,
                                        providesSessionIdProvider,
                                        VideoCompressor.MetroFactory(
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance), 4,
                                        ),
                                        DefaultAnalyticsService.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl),
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            androidFileSizeFormatterProvider,
                                            5,
                                        ),
                                        defaultClearCacheUseCaseProvider,
                                        defaultEnterpriseServiceProvider,
                                        DefaultAudioFocus.MetroFactory(
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance), 18,
                                        ),
                                        DefaultOAuthUrlParser.MetroFactory(appGraphImpl.matrixSessionCacheProvider, 13),
                                        androidFileSizeFormatterProvider,
                                        MatrixSessionCache.MetroFactory(
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                            appGraphImpl.defaultNotificationDrawerManagerProvider,
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            5,
                                        ),
                                        appGraphImpl.providesBuildMetaProvider,
                                        providesNotificationSettingsServiceProvider,
                                    ),
                                ),
                            ),
                            noopExtraDeveloperOptionsRendererProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The session graph's mobile link handler feeds the presenter.
            put(
                EnterNumberNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        23,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                EnterNumberPresenter.Factory.Impl(
                                    StartChatFlowNode.MetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Int-only assisted factory.
            put(CodeConfirmationNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(2)).invoke())
            // Joined room plus notification settings service.
            put(
                RoomNotificationSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        26,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                RoomNotificationSettingsPresenter.Factory.Impl(
                                    CreatePollNode.MetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        providesNotificationSettingsServiceProvider,
                                    ),
                                ),
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Uses the same client, picker, pre-processor, URI deleter, optimization config and
            // permissions factory as RoomDetailsEditNode, with the session client in place of the
            // joined room.
            put(
                EditUserProfileNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        12,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                EditUserProfilePresenter.Factory.Impl(
                                    DefaultActionListPresenter.MetroFactory(
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        defaultPickerProvider,
                                        androidMediaPreProcessorProvider,
                                        defaultTemporaryUriDeleterProvider,
                                        defaultMediaOptimizationConfigProvider,
                                        factoryProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The verification service goes in twice, directly and inside a DefaultOAuthUrlParser
            // factory, alongside session scope and the date formatter.
            put(
                IncomingVerificationNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        22,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                IncomingVerificationPresenter.Factory.Impl(
                                    Dispatcher(
                                        providesSessionCoroutineScopeProvider,
                                        providesSessionVerificationServiceProvider,
                                        DefaultOAuthUrlParser.MetroFactory(providesSessionVerificationServiceProvider, 6),
                                        defaultDateFormatterProvider,
                                        5,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // A new DefaultAudioFocus factory over the session client.
            put(
                RoomAliasResolverNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        20,
                        OptionsHolder(
                            11,
                            DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 22),
                        ),
                    ),
                ).invoke(),
            )
            // Lock config, PIN manager, lock store, biometric manager and app scope.
            put(
                LockScreenSettingsNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        2,
                        MemoryCacheService(
                            RootNavStateFlowFactory.MetroFactory(
                                providesLockScreenConfigProvider,
                                appGraphImpl.defaultPinCodeManagerProvider,
                                preferencesLockScreenStoreProvider,
                                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                appGraphImpl.providesAppCoroutineScopeProvider,
                                1,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Reads the joined room once and the base room twice, in two separate factories.
            put(
                ChangeRolesNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        17,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                ChangeRolesPresenter.Factory.Impl(
                                    Dispatcher(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        SendQueues.MetroFactory(
                                            InstanceFactory(roomGraphImpl.baseRoomInstance),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            17,
                                        ),
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.baseRoomInstance), 2),
                                        2,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Client plus defaultRoomAliasHelperProvider.
            put(
                JoinRoomByAddressNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        18,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                JoinRoomByAddressPresenter.Factory.Impl(
                                    ShareNode.MetroFactory(
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        defaultRoomAliasHelperProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The assisted factory takes no arguments.
            put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl()).invoke())
            // The session client is wrapped twice: once directly and once inside a VideoCompressor
            // factory.
            put(
                RoomFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        5,
                        SVG(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 13),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            28,
                        ),
                    ),
                ).invoke(),
            )
            // Joined room plus app analytics.
            put(
                ChangeRoomPermissionsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        16,
                        TraceFactoryHolder(
                            6,
                            SendQueues.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                18,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Dispatchers plus a new session-client factory.
            put(
                RoomDirectoryNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        28,
                        TraceFactoryHolder(
                            8,
                            RetrofitFactory.MetroFactory(
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 11),
                                8,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // App push service, client and defaultScreenTrackerProvider.
            put(
                PushHistoryNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        3,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                PushHistoryPresenter.Factory.Impl(
                                    CreatePollNode.MetroFactory(
                                        appGraphImpl.defaultPushServiceProvider,
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    ),
                                ),
                            ),
                            defaultScreenTrackerProvider,
                        ),
                    ),
                ).invoke(),
            )
            // A new LeaveSpacePresenter factory, built with no arguments, next to the client and
            // joined room.
            put(
                LeaveSpaceNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        13,
                        PollRepository(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            InstanceFactory(LeaveSpacePresenter.Factory.Impl()),
                        ),
                    ),
                ).invoke(),
            )
            put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(1)).invoke())
            // Shares the messages and forward entry points, session scope, client, active rooms
            // holder, analytics and defaultRoomGraphFactoryProvider.
            put(
                JoinedRoomLoadedFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        7,
                        TransformScopeImpl(
                            defaultMessagesEntryPointProvider,
                            defaultForwardEntryPointProvider,
                            appGraphImpl.defaultAppNavigationStateServiceProvider,
                            providesSessionCoroutineScopeProvider,
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.defaultActiveRoomsHolderProvider,
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultRoomGraphFactoryProvider,
                        ),
                    ),
                ).invoke(),
            )
            // pinUnlockHelperProvider reaches this node twice: through the new LoginModePresenter
            // factory and through factoryProvider9.
            put(
                DeviceUnlockNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        29,
                        AndroidSvg(
                            22,
                            LoginModePresenter.MetroFactory(
                                pinUnlockHelperProvider,
                                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                appGraphImpl.deviceUnlockCallbackHolderProvider,
                                appGraphImpl.defaultPinCodeManagerProvider,
                                1,
                            ),
                            factoryProvider9,
                        ),
                    ),
                ).invoke(),
            )
            // Wraps the client in three InstanceFactory objects, and passes feature flags and the
            // snackbar dispatcher twice each. It also takes the emoji picker factory cast to
            // Provider<*>, directLogoutPresenterProvider, defaultIndicatorServiceProvider and
            // rageshake availability.
            put(
                PreferencesRootNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        11,
                        PollRepository(
                            RustMatrixClientFactory.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                DefaultLogoutUseCase.MetroFactory(
                                    androidStringProvider, appGraphImpl.providesBuildMetaProvider, 25,
                                ),
                                appGraphImpl.providesSnackbarDispatcherProvider,
                                DefaultMigrationStore.MetroFactory(appGraphImpl.providesBuildMetaProvider, 27),
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                appGraphImpl.databaseSessionStoreProvider,
                                defaultAppPreferencesStoreProvider,
                                SendQueues.MetroFactory(
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    factoryProvider3 as Provider<*>,
                                    16,
                                ),
                                PreferencesAccountPresenter.MetroFactory(
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    providesSessionVerificationServiceProvider,
                                    appGraphImpl.providesSnackbarDispatcherProvider,
                                    defaultIndicatorServiceProvider,
                                    directLogoutPresenterProvider,
                                    defaultRageshakeFeatureAvailabilityProvider,
                                    appGraphImpl.defaultFeatureFlagServiceProvider,
                                    defaultSessionEnterpriseServiceProvider,
                                    0,
                                ),
                                providesSessionCoroutineScopeProvider,
                            ),
                            defaultEmojiPickerRendererProvider,
                            defaultDirectLogoutViewProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Session scope, the send-response and end-poll actions, a new formatter over poll
            // content state and the date formatter, and the joined room.
            put(
                PollHistoryNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        29,
                        WeakReference(
                            28,
                            RootPresenter.MetroFactory(
                                providesSessionCoroutineScopeProvider,
                                defaultSendPollResponseActionProvider,
                                defaultEndPollActionProvider,
                                CommandParser.MetroFactory(
                                    defaultPollContentStateFactoryProvider,
                                    defaultDateFormatterProvider,
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    5,
                                ),
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Builds a nested room-select search data source factory over the room list service
            // and dispatchers.
            put(
                RoomSelectNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        0,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                RoomSelectPresenter.Factory.Impl(
                                    SignedOutNode.MetroFactory(
                                        InstanceFactory(
                                            RoomSelectSearchDataSource.Factory.Impl(
                                                RoomSelectSearchDataSource.MetroFactory(
                                                    providesRoomListServiceProvider,
                                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                                ),
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Verification service plus encryption service.
            put(
                OutgoingVerificationNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        23,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                OutgoingVerificationPresenter.Factory.Impl(
                                    RoomSelectSearchDataSource.MetroFactory(
                                        providesSessionVerificationServiceProvider, providesEncryptionServiceProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Strings, feature flags and defaultClearCacheUseCaseProvider.
            put(
                LabsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        0,
                        TraceFactoryHolder(
                            4,
                            CommandParser.MetroFactory(
                                androidStringProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                defaultClearCacheUseCaseProvider,
                                6,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // ContextOutline.contextProvider(appGraphImpl) is called twice here, and
            // each result goes to a different factory.
            put(
                ViewFileNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        24,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                ViewFilePresenter.Factory.Impl(
                                    PollRepository(
                                        DefaultOAuthUrlParser.MetroFactory(
                                            appGraphImpl.providesCoroutineDispatchersProvider, 7,
                                        ),
                                        MatrixSessionCache.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            appGraphImpl.providesBuildMetaProvider,
                                            10,
                                        ),
                                        SendQueues.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            20,
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The outgoing verification and secure backup entry-point singletons.
            put(
                FtueSessionVerificationFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        14,
                        RoomSelectSearchDataSource.MetroFactory(
                            defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Int-only assisted factory.
            put(ResetIdentityRootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(7)).invoke())
            // Only the create-room entry point feeds this flow node.
            put(
                StartChatFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(17, StartChatFlowNode.MetroFactory(defaultCreateRoomEntryPointProvider)),
                ).invoke(),
            )
            // Context, dispatchers, file size formatter, extension extractor, local media actions
            // and the text file viewer.
            put(
                FileViewerNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        27,
                        CreatePollNode.MetroFactory(
                            InstanceFactory(
                                FileViewerPresenter.Factory.Impl(
                                    DefaultInvitePeoplePresenter.MetroFactory(
                                        ContextOutline.contextProvider(appGraphImpl),
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        androidFileSizeFormatterProvider,
                                        fileExtensionExtractorWithValidationProvider,
                                        androidLocalMediaActionsProvider,
                                    ),
                                ),
                            ),
                            defaultTextFileViewerProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Reads factoryProvider11 twice and defaultPushDataStoreProvider twice, once cast and
            // once wrapped. It also takes seen invites in two places, plus the announcement
            // service, the accept/decline presenter, direct logout, rageshake availability and
            // several entry points. Many separate InstanceFactory wrappers return the same client.
            put(
                HomeFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        16,
                        RememberEventDispatcher(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            HomePresenter.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                providesSyncServiceProvider,
                                appGraphImpl.providesSnackbarDispatcherProvider,
                                defaultIndicatorServiceProvider,
                                RoomListPresenter.MetroFactory(
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    leaveRoomPresenterProvider,
                                    sessionGraphImpl.roomListDataSourceProvider,
                                    RoomListFiltersPresenter.MetroFactory(0),
                                    DefaultMigrationStore.MetroFactory(factoryProvider11, 5),
                                    appGraphImpl.defaultAnalyticsServiceProvider,
                                    acceptDeclineInvitePresenterProvider,
                                    appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                                    IntentResolver.MetroFactory(
                                        defaultPushDataStoreProvider as Provider<*>,
                                        DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27) as Factory<*>,
                                        RetrofitFactory.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl) as Factory<*>,
                                            DefaultIntentProvider.MetroFactory(
                                                ContextOutline.contextProvider(appGraphImpl), 11,
                                            ) as Provider<*>,
                                            14,
                                        ) as Provider<*>,
                                        11,
                                    ),
                                    DefaultAcceptInvite.MetroFactory(
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        appGraphImpl.defaultNotificationDrawerManagerProvider,
                                        providesSessionPreferencesStoreProvider,
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        5,
                                    ),
                                    providesSeenInvitesStoreProvider,
                                    defaultAnnouncementServiceProvider,
                                    appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
                                    DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 1),
                                    LoggedInPresenter.MetroFactory(
                                        factoryProvider11,
                                        VideoCompressor.MetroFactory(
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance), 9,
                                        ),
                                        appGraphImpl.defaultFeatureFlagServiceProvider,
                                        defaultRoomLatestEventFormatterProvider,
                                        defaultDateFormatterProvider,
                                        androidFileSizeFormatterProvider,
                                        defaultPermalinkParserProvider,
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        IntentResolver.MetroFactory(
                                            RetrofitFactory.MetroFactory(
                                                ContextOutline.contextProvider(appGraphImpl) as Factory<*>,
                                                InstanceFactory(sessionGraphImpl.matrixClientInstance) as Provider<*>,
                                                3,
                                            ),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            appGraphImpl.defaultJsonProvider,
                                            2,
                                        ),
                                    ),
                                    appGraphImpl.defaultFeatureFlagServiceProvider,
                                ),
                                SendQueues.MetroFactory(
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    providesSeenInvitesStoreProvider,
                                    2,
                                ),
                                directLogoutPresenterProvider,
                                defaultRageshakeFeatureAvailabilityProvider,
                                appGraphImpl.databaseSessionStoreProvider,
                            ),
                            defaultInviteFriendsUseCaseProvider,
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultAcceptDeclineInviteViewProvider,
                            defaultDirectLogoutViewProvider,
                            defaultReportRoomEntryPointProvider,
                            defaultDeclineAndBlockEntryPointProvider,
                            defaultChangeRoomMemberRolesEntyPointProvider,
                            internalLeaveRoomRendererProvider,
                            providesSessionCoroutineScopeProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Uses creatorProvider instead of factoryProvider7, plus the room graph's pinned
            // events timeline, timeline protection and HTML converter, linkPresenterProvider,
            // customReactionPresenterProvider and reactionSummaryPresenterProvider.
            put(
                PinnedMessagesListNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        23,
                        DefaultInvitePeoplePresenter.MetroFactory(
                            InstanceFactory(
                                PinnedMessagesListPresenter.Factory.Impl(
                                    RoomDetailsFlowNode.MetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        creatorProvider,
                                        roomGraphImpl.defaultPinnedEventsTimelineProvider,
                                        roomGraphImpl.timelineProtectionPresenterProvider,
                                        linkPresenterProvider,
                                        appGraphImpl.providesSnackbarDispatcherProvider,
                                        customReactionPresenterProvider,
                                        reactionSummaryPresenterProvider,
                                        providesSessionCoroutineScopeProvider,
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        appGraphImpl.defaultFeatureFlagServiceProvider,
                                        roomGraphImpl.defaultHtmlConverterProvider,
                                    ),
                                ),
                            ),
                            factoryProvider5,
                            roomGraphImpl.timelineItemPresenterFactoriesProvider,
                            defaultPermalinkParserProvider,
                            defaultEmojiPickerRendererProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Both the assisted factory and its inner factory are built with no arguments.
            put(
                SecureBackupFlowNode::class,
                InstanceFactory(SecureBackupFlowNodeAssistedFactory.Impl(SecureBackupFlowNode.MetroFactory())).invoke(),
            )
            // App preferences store plus session scope.
            put(
                LocationSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        6,
                        OptionsHolder(
                            8,
                            DefaultLogoutUseCase.MetroFactory(
                                defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 24,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The joined room is the only input.
            put(
                SecurityAndPrivacyFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        6,
                        ReportMessageNode.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance)),
                    ),
                ).invoke(),
            )
            // Only app-level providers and the preferences entry point.
            put(
                LoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        7,
                        ComponentRegistry.Builder(
                            appGraphImpl.accountProviderDataSourceProvider,
                            appGraphImpl.defaultOAuthActionFlowProvider,
                            appGraphImpl.providesAppCoroutineScopeProvider,
                            appGraphImpl.defaultElementClassicConnectionProvider,
                            defaultPreferencesEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // A context and dispatchers factory wrapped twice more.
            put(
                DependencyLicensesListNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        20,
                        Pool(
                            22,
                            DefaultTestPush.MetroFactory(
                                SendQueues.MetroFactory(
                                    ContextOutline.contextProvider(appGraphImpl),
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    5,
                                ),
                                3,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The media sender, permalink builder, URI deleter, optimization config, preset
            // selector (passed twice), session scope and dispatchers go into the presenter. A
            // nested video metadata extractor factory sits inside the optimization selector.
            put(
                AttachmentsPreviewNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        22,
                        ImageLoader.Builder(
                            InstanceFactory(
                                AttachmentsPreviewPresenter.Factory.Impl(
                                    Uploader(
                                        defaultMediaSenderFactoryProvider,
                                        defaultPermalinkBuilderProvider,
                                        defaultTemporaryUriDeleterProvider,
                                        SendQueues.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                            10,
                                        ),
                                        InstanceFactory(
                                            DefaultMediaOptimizationSelectorPresenter.Factory.Impl(
                                                ComponentRegistry.Builder(
                                                    VideoCompressor.MetroFactory(
                                                        InstanceFactory(sessionGraphImpl.matrixClientInstance), 23,
                                                    ),
                                                    appGraphImpl.defaultFeatureFlagServiceProvider,
                                                    defaultMediaOptimizationConfigProvider,
                                                    videoCompressionPresetSelectorProvider,
                                                    InstanceFactory(
                                                        DefaultVideoMetadataExtractor.Factory.Impl(
                                                            RoomSelectNode.MetroFactory(
                                                                ContextOutline.contextProvider(appGraphImpl),
                                                            ),
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                        videoCompressionPresetSelectorProvider,
                                        providesSessionCoroutineScopeProvider,
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        defaultMediaOptimizationConfigProvider,
                                    ),
                                ),
                            ),
                            DefaultScreenTracker.MetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 12),
                            providesSessionIdProvider,
                            defaultEnterpriseServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Passes the room member profile cache, room name cache and mention span theme twice
            // each, directly and inside a new LoginModePresenter factory. It shares
            // defaultMentionSpanFormatterProvider with mentionSpanProvider.
            put(
                MessagesFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        20,
                        Util.create(
                            providesRoomListServiceProvider,
                            providesSessionIdProvider,
                            defaultCreatePollEntryPointProvider,
                            defaultElementCallEntryPointProvider,
                            defaultMediaViewerEntryPointProvider,
                            defaultForwardEntryPointProvider,
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultLocationServiceProvider,
                            InstanceFactory(roomGraphImpl.baseRoomInstance),
                            roomGraphImpl.roomMemberProfilesCacheProvider,
                            roomGraphImpl.roomNamesCacheProvider,
                            LoginModePresenter.MetroFactory(
                                defaultMentionSpanFormatterProvider,
                                sessionGraphImpl.mentionSpanThemeProvider,
                                roomGraphImpl.roomMemberProfilesCacheProvider,
                                roomGraphImpl.roomNamesCacheProvider,
                                11,
                            ),
                            sessionGraphImpl.mentionSpanThemeProvider,
                            roomGraphImpl.defaultPinnedEventsTimelineProvider,
                            roomGraphImpl.timelineControllerProvider,
                            defaultKnockRequestsListEntryPointProvider,
                            defaultDateFormatterProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultAudioFocus.MetroFactory(ContextOutline.contextProvider(appGraphImpl), 29),
                        ),
                    ),
                ).invoke(),
            )
            // The element call, media viewer and outgoing verification entry points, plus the
            // session id.
            put(
                UserProfileFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        20,
                        SyncOrchestrator.MetroFactory(
                            defaultElementCallEntryPointProvider,
                            providesSessionIdProvider,
                            defaultMediaViewerEntryPointProvider,
                            defaultOutgoingVerificationEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Joined room plus the snackbar dispatcher.
            put(
                ReportMessageNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        24,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                ReportMessagePresenter.Factory.Impl(
                                    ShareNode.MetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        appGraphImpl.providesSnackbarDispatcherProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Auth service, account provider data source and saveAccountProviderToHistoryProvider.
            put(
                LoginPasswordNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        14,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                LoginPasswordPresenter.Factory.Impl(
                                    UserProfileNode.MetroFactory(
                                        appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                        appGraphImpl.accountProviderDataSourceProvider,
                                        saveAccountProviderToHistoryProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // The account provider data source goes in twice. loginModePresenterProvider and a new
            // LoginModePresenter factory share localNetworkPermissionGateProvider.
            put(
                ConfirmAccountProviderNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        13,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                ConfirmAccountProviderPresenter.Factory.Impl(
                                    ComponentRegistry.Builder(
                                        appGraphImpl.accountProviderDataSourceProvider,
                                        loginModePresenterProvider,
                                        LoginModePresenter.MetroFactory(
                                            appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                            appGraphImpl.accountProviderDataSourceProvider,
                                            defaultAccountProviderAccessControlProvider,
                                            localNetworkPermissionGateProvider,
                                            2,
                                        ),
                                        defaultAppPreferencesStoreProvider,
                                        defaultEnterpriseServiceProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Passes roomGraphImpl itself inside an InstanceFactory, so the node factory can reach
            // the whole room graph. It also takes the joined room, space service, two entry points
            // and session scope.
            put(
                SpaceFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        11,
                        Retrofit(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            providesSpaceServiceProvider,
                            InstanceFactory(roomGraphImpl),
                            defaultCreateRoomEntryPointProvider,
                            defaultChangeRoomMemberRolesEntyPointProvider,
                            providesSessionCoroutineScopeProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The assisted factory takes no arguments.
            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl()).invoke())
            // Session store plus build meta.
            put(
                SignedOutNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        10,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                SignedOutPresenter.Factory.Impl(
                                    NotLoggedInFlowNode.MetroFactory(
                                        appGraphImpl.databaseSessionStoreProvider,
                                        appGraphImpl.providesBuildMetaProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Wraps spaceRoomListInstanceProvider twice, once for the command executor and once
            // for the search data source.
            put(
                AddRoomToSpaceNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        12,
                        OptionsHolder(
                            14,
                            CommandExecutor.MetroFactory(
                                InstanceFactory(spaceRoomListInstanceProvider),
                                providesSpaceServiceProvider,
                                InstanceFactory(
                                    AddRoomToSpaceSearchDataSource.Factory.Impl(
                                        RoomDetailsNode.MetroFactory(
                                            providesRoomListServiceProvider,
                                            InstanceFactory(spaceRoomListInstanceProvider),
                                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                            appGraphImpl.providesCoroutineDispatchersProvider,
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Reads two init6 fields and one entry point assigned in init, so it relies on both
            // having run.
            put(
                SpaceSettingsFlowNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        15,
                        UserProfileNode.MetroFactory(
                            defaultSecurityAndPrivacyEntryPointProvider,
                            defaultRolesAndPermissionsEntryPointProvider,
                            defaultRoomDetailsEditEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // A new user-list presenter factory over the client, plus
            // matrixUserRepositoryProvider, defaultStartDMActionProvider and
            // defaultInviteFriendsUseCaseProvider.
            put(
                StartChatNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        19,
                        PollRepository(
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(
                                    DefaultUserListPresenter.DefaultUserListFactory.Impl(
                                        RoomSelectNode.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance)),
                                    ),
                                ),
                                matrixUserRepositoryProvider,
                                defaultStartDMActionProvider,
                                appGraphImpl.providesBuildMetaProvider,
                                7,
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultInviteFriendsUseCaseProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Client, feature flags, clipboard helper and snackbar dispatcher.
            put(
                BlockedUsersNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        3,
                        WeakReference(
                            29,
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                appGraphImpl.androidClipboardHelperProvider,
                                appGraphImpl.providesSnackbarDispatcherProvider,
                                3,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Passes both defaultLocalNetworkPermissionAdvisorProvider and factoryProvider, which
            // localNetworkPermissionGateProvider also combines.
            put(
                LoggedInNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        4,
                        WeakReference(
                            16,
                            LoggedInPresenter.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                providesSyncServiceProvider,
                                appGraphImpl.defaultPushServiceProvider,
                                providesSessionVerificationServiceProvider,
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                providesEncryptionServiceProvider,
                                appGraphImpl.providesBuildMetaProvider,
                                appGraphImpl.defaultNetworkMonitorProvider,
                                defaultLocalNetworkPermissionAdvisorProvider,
                                factoryProvider,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Enterprise service plus loginModePresenterProvider.
            put(
                ChooseAccountProviderNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        9,
                        Pool(
                            25,
                            DefaultLogoutUseCase.MetroFactory(
                                defaultEnterpriseServiceProvider, loginModePresenterProvider, 12,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Encryption service, build meta and snackbar dispatcher.
            put(
                SecureBackupRootNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        4,
                        OptionsHolder(
                            13,
                            CommandParser.MetroFactory(
                                providesEncryptionServiceProvider,
                                appGraphImpl.providesBuildMetaProvider,
                                appGraphImpl.providesSnackbarDispatcherProvider,
                                10,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Wraps the app graph's own instance, giving this node factory access to the whole app
            // graph.
            put(
                QrCodeLoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        8,
                        ShareNode.MetroFactory(
                            InstanceFactory(appGraphImpl.thisGraphInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                        ),
                    ),
                ).invoke(),
            )
            // App analytics and build meta, wrapped twice.
            put(
                AnalyticsSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        2,
                        OptionsHolder(
                            7,
                            DefaultTestPush.MetroFactory(
                                DefaultLogoutUseCase.MetroFactory(
                                    appGraphImpl.defaultAnalyticsServiceProvider,
                                    appGraphImpl.providesBuildMetaProvider,
                                    2,
                                ),
                                8,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Shares the location permissions factory, location actions, user location state and
            // map tiler config with ShowLocationNode. It adds the message composer context,
            // duration formatter and live location store.
            put(
                ShareLocationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        27,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                ShareLocationPresenter.Factory.Impl(
                                    RoomDetailsPresenter.MetroFactory(
                                        factoryProvider8,
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        roomGraphImpl.defaultMessageComposerContextProvider,
                                        androidLocationActionsProvider,
                                        appGraphImpl.providesBuildMetaProvider,
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        appGraphImpl.defaultDurationFormatterProvider,
                                        sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                        sessionGraphImpl.liveLocationStoreProvider,
                                        defaultUserLocationStateFactoryProvider,
                                        defaultCustomMapTilerConfigProvider,
                                    ),
                                ),
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Passes session scope three times, app preferences store, network monitor and
            // analytics twice each, and a new DefaultFtueService factory. Arguments are
            // positional, so reordering same-typed providers changes wiring.
            put(
                LoggedInFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        2,
                        IntMath.create(
                            defaultPreferencesEntryPointProvider,
                            appGraphImpl.defaultAppNavigationStateServiceProvider,
                            defaultSecureBackupEntryPointProvider,
                            providesSessionCoroutineScopeProvider,
                            sessionGraphImpl.defaultFtueServiceProvider,
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            sessionGraphImpl.sendQueuesProvider,
                            CommandParser.MetroFactory(
                                VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 8),
                                defaultAppPreferencesStoreProvider,
                                providesSessionCoroutineScopeProvider,
                                1,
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
                                1,
                            ),
                            defaultCreateRoomEntryPointProvider,
                            sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                            defaultCustomMapTilerConfigProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Dispatchers are the only input.
            put(
                ResetIdentityPasswordNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        3,
                        StartChatFlowNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider),
                    ),
                ).invoke(),
            )
            // Build meta wrapped twice.
            put(
                MissingKeyBackupNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        12,
                        Pool(26, DefaultMigrationStore.MetroFactory(appGraphImpl.providesBuildMetaProvider, 12)),
                    ),
                ).invoke(),
            )
            // Shares appDeveloperSettingsPresenterProvider and the noop renderer with
            // DeveloperSettingsNode.
            put(
                AppDeveloperSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        5,
                        RoomSelectSearchDataSource.MetroFactory(
                            appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Joined room, dispatchers and analytics.
            put(
                RolesAndPermissionsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        19,
                        TraceFactoryHolder(
                            7,
                            MatrixSessionCache.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                6,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Client, joined room and alias helper.
            put(
                EditRoomAddressNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        7,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                EditRoomAddressPresenter.Factory.Impl(
                                    PollRepository(
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        defaultRoomAliasHelperProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Reads the base room, gallery data source, local media factory, media loader, local
            // media actions, snackbar and content scanner, plus the room graph's media item
            // presenter factories.
            put(
                MediaGalleryNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        28,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                MediaGalleryPresenter.Factory.Impl(
                                    TooltipPopup(
                                        InstanceFactory(roomGraphImpl.baseRoomInstance),
                                        roomGraphImpl.timelineMediaGalleryDataSourceProvider,
                                        androidLocalMediaFactoryProvider,
                                        providesMatrixMediaLoaderProvider,
                                        androidLocalMediaActionsProvider,
                                        appGraphImpl.providesSnackbarDispatcherProvider,
                                        roomGraphImpl.providesContentScannerServiceProvider,
                                        7,
                                    ),
                                ),
                            ),
                            roomGraphImpl.mediaItemPresenterFactoriesProvider,
                        ),
                    ),
                ).invoke(),
            )
            // defaultDeclineInviteProvider plus snackbar dispatcher.
            put(
                DeclineAndBlockNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        17,
                        SignedOutNode.MetroFactory(
                            InstanceFactory(
                                DeclineAndBlockPresenter.Factory.Impl(
                                    RoomSelectSearchDataSource.MetroFactory(
                                        defaultDeclineInviteProvider, appGraphImpl.providesSnackbarDispatcherProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Lock screen store plus biometric manager.
            put(
                SetupBiometricNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        4,
                        WeakReference(
                            20,
                            DefaultLogoutUseCase.MetroFactory(
                                preferencesLockScreenStoreProvider,
                                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                7,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Only the create-poll entry point feeds this flow node.
            put(
                PollHistoryFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        28,
                        ForwardMessagesPresenter.MetroFactory(defaultCreatePollEntryPointProvider),
                    ),
                ).invoke(),
            )
            // Reads providesRoomMemberDetailsPresenterFactoryProvider, which init6 sets.
            put(
                RoomMemberDetailsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        25,
                        UserProfileNode.MetroFactory(
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultPermalinkBuilderProvider,
                            providesRoomMemberDetailsPresenterFactoryProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Twelve entry points and inputs. Two of them are init6 fields, so this entry depends
            // on init6 having run.
            put(
                RoomDetailsFlowNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        21,
                        RoomDetailsFlowNode.MetroFactory(
                            defaultElementCallEntryPointProvider,
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            defaultMessagesEntryPointProvider,
                            defaultKnockRequestsListEntryPointProvider,
                            defaultMediaViewerEntryPointProvider,
                            defaultOutgoingVerificationEntryPointProvider,
                            defaultReportRoomEntryPointProvider,
                            defaultChangeRoomMemberRolesEntyPointProvider,
                            defaultRolesAndPermissionsEntryPointProvider,
                            defaultSecurityAndPrivacyEntryPointProvider,
                            defaultRoomDetailsEditEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The mobile link handler feeds the QR code presenter.
            put(
                ShowQrCodeNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        24,
                        ReportMessageNode.MetroFactory(
                            InstanceFactory(
                                ShowQrCodePresenter.Factory.Impl(
                                    PinUnlockNode.MetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Encryption service plus build meta.
            put(
                SecureBackupDisableNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        29,
                        OptionsHolder(
                            12,
                            DefaultLogoutUseCase.MetroFactory(
                                providesEncryptionServiceProvider, appGraphImpl.providesBuildMetaProvider, 27,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // App analytics goes in twice, inside the presenter and on the node factory. The
            // presenter also reads the init6 member details factory, leave-room and call-state
            // factories, and both preference stores.
            put(
                RoomDetailsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        22,
                        RoomDetailsNode.MetroFactory(
                            InstanceFactory(
                                RoomDetailsPresenter.Factory.Impl(
                                    RoomDetailsPresenter.MetroFactory(
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        providesNotificationSettingsServiceProvider,
                                        providesRoomMemberDetailsPresenterFactoryProvider,
                                        leaveRoomPresenterProvider,
                                        roomCallStatePresenterProvider,
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        appGraphImpl.androidClipboardHelperProvider,
                                        defaultAppPreferencesStoreProvider,
                                        providesSessionPreferencesStoreProvider,
                                        appGraphImpl.defaultNotificationDrawerManagerProvider,
                                    ),
                                ),
                            ),
                            InstanceFactory(roomGraphImpl.baseRoomInstance),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            internalLeaveRoomRendererProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Client, session preferences, media preview config store and session scope.
            put(
                ModerationAndSafetyNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        8,
                        TraceFactoryHolder(
                            5,
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                providesSessionPreferencesStoreProvider,
                                sessionGraphImpl.defaultMediaPreviewConfigStateStoreProvider,
                                providesSessionCoroutineScopeProvider,
                                4,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // A new DefaultAudioFocus factory over the joined room.
            put(
                SpaceSettingsNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        16,
                        ScopesHolder(DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance), 24)),
                    ),
                ).invoke(),
            )
            // defaultMediaOptimizationConfigProvider goes in twice, once with the pre-processor.
            // It also takes the init6 room-select entry point.
            put(
                ShareNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        0,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                SharePresenter.Factory.Impl(
                                    Retrofit(
                                        providesSessionCoroutineScopeProvider,
                                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                        DefaultScreenTracker.MetroFactory(
                                            androidMediaPreProcessorProvider, defaultMediaOptimizationConfigProvider, 11,
                                        ),
                                        appGraphImpl.defaultActiveRoomsHolderProvider,
                                        defaultMediaOptimizationConfigProvider,
                                        SendQueues.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl),
                                            appGraphImpl.providesBuildMetaProvider,
                                            19,
                                        ),
                                    ),
                                ),
                            ),
                            defaultRoomSelectEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // loginModePresenterProvider, the classic connection, the account provider data source
            // and build meta.
            put(
                LoginWithClassicNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        11,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                LoginWithClassicPresenter.Factory.Impl(
                                    SyncOrchestrator.MetroFactory(
                                        loginModePresenterProvider,
                                        appGraphImpl.defaultElementClassicConnectionProvider,
                                        appGraphImpl.accountProviderDataSourceProvider,
                                        appGraphImpl.providesBuildMetaProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // defaultBugReporterProvider is passed twice: inside the presenter factory and
            // directly.
            put(
                BugReportNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        13,
                        FileLock(
                            27,
                            LoginModePresenter.MetroFactory(
                                appGraphImpl.defaultBugReporterProvider,
                                preferencesCrashDataStoreProvider,
                                appGraphImpl.defaultScreenshotHolderProvider,
                                appGraphImpl.providesAppCoroutineScopeProvider,
                                4,
                            ),
                            appGraphImpl.defaultBugReporterProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Session preferences, session scope and feature flags.
            put(
                MediaSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        7,
                        ScopesHolder(
                            CommandParser.MetroFactory(
                                providesSessionPreferencesStoreProvider,
                                providesSessionCoroutineScopeProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                7,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // A new poll repository factory over the joined room and timeline controller.
            // Analytics goes in twice.
            put(
                CreatePollNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        27,
                        CreatePollNode.MetroFactory(
                            InstanceFactory(
                                CreatePollPresenter.Factory.Impl(
                                    CreatePollPresenter.MetroFactory(
                                        InstanceFactory(
                                            PollRepository.Factory.Impl(
                                                ShareNode.MetroFactory(
                                                    InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                                    roomGraphImpl.timelineControllerProvider,
                                                ),
                                            ),
                                        ),
                                        appGraphImpl.defaultAnalyticsServiceProvider,
                                        roomGraphImpl.defaultMessageComposerContextProvider,
                                    ),
                                ),
                            ),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Passes an AppServices object built with an int, not a provider.
            put(AboutNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(AppServices(22))).invoke())
            // factoryProvider, app scope, permission state and SDK version.
            put(
                NotificationsOptInNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        13,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                NotificationsOptInPresenter.Factory.Impl(
                                    SyncOrchestrator.MetroFactory(
                                        factoryProvider,
                                        appGraphImpl.providesAppCoroutineScopeProvider,
                                        appGraphImpl.defaultPermissionStateProvider,
                                        defaultBuildVersionSdkIntProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Joined room, timelineItemContentFactoryProvider, message summary formatter and date
            // formatter.
            put(
                ThreadsListNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        26,
                        WeakReference(
                            24,
                            DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                timelineItemContentFactoryProvider,
                                defaultMessageSummaryFormatterProvider,
                                defaultDateFormatterProvider,
                                2,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Int-only assisted factory.
            put(ErrorNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(3)).invoke())
            // PIN and biometric managers.
            put(
                LockScreenSetupFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        3,
                        NotLoggedInFlowNode.MetroFactory(
                            appGraphImpl.defaultPinCodeManagerProvider,
                            appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The session FTUE service and the lock screen entry point.
            put(
                FtueFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        12,
                        NotLoggedInFlowNode.MetroFactory(
                            sessionGraphImpl.defaultFtueServiceProvider, defaultLockScreenEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The session client is wrapped four times, three of them in DefaultAudioFocus
            // factories that differ only in the trailing int.
            put(
                JoinRoomFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        18,
                        SVG(
                            SpacePresenter.MetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                defaultJoinRoomProvider,
                                DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 4),
                                DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 2),
                                DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 3),
                                acceptDeclineInvitePresenterProvider,
                                appGraphImpl.providesBuildMetaProvider,
                                providesSeenInvitesStoreProvider,
                            ),
                            defaultAcceptDeclineInviteViewProvider,
                            defaultDeclineAndBlockEntryPointProvider,
                            29,
                        ),
                    ),
                ).invoke(),
            )
            // Classic connection plus session store.
            put(
                ClassicFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        10,
                        OptionsHolder(
                            2,
                            DefaultLogoutUseCase.MetroFactory(
                                appGraphImpl.defaultElementClassicConnectionProvider,
                                appGraphImpl.databaseSessionStoreProvider,
                                13,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Calls getSetOfNotificationTroubleshootTestProvider on each nodeFactories call, so a
            // new set factory is built every time.
            put(
                TroubleshootNotificationsNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        2,
                        CreatePollNode.MetroFactory(
                            defaultScreenTrackerProvider,
                            InstanceFactory(
                                TroubleshootNotificationsPresenter.Factory.Impl(
                                    OptionsHolder(
                                        25,
                                        DefaultAnalyticsService.MetroFactory(
                                            providesSessionIdProvider,
                                            getSetOfNotificationTroubleshootTestProvider(),
                                            DefaultOAuthUrlParser.MetroFactory(
                                                appGraphImpl.defaultUserPushStoreFactoryProvider, 22,
                                            ),
                                            appGraphImpl.defaultAnalyticsServiceProvider,
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Session scope plus the init6 room-select entry point.
            put(
                ForwardMessagesNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        11,
                        ShareNode.MetroFactory(
                            InstanceFactory(
                                ForwardMessagesPresenter.Factory.Impl(
                                    ForwardMessagesPresenter.MetroFactory(providesSessionCoroutineScopeProvider),
                                ),
                            ),
                            defaultRoomSelectEntryPointProvider,
                        ),
                    ),
                ).invoke(),
            )
            // Build meta plus app analytics.
            put(
                AnalyticsOptInNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        8,
                        Pool(
                            21,
                            DefaultLogoutUseCase.MetroFactory(
                                appGraphImpl.providesBuildMetaProvider,
                                appGraphImpl.defaultAnalyticsServiceProvider,
                                1,
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Follows the same factoryProvider6, 7, 4, 5 order as ThreadedMessagesNode. It adds
            // context, media player, validation cache and a knock requests factory.
            put(
                MessagesNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        21,
                        MessagesNode.MetroFactory(
                            ContextOutline.contextProvider(appGraphImpl),
                            providesSessionCoroutineScopeProvider,
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            appGraphImpl.defaultAnalyticsServiceProvider,
                            factoryProvider6,
                            factoryProvider7,
                            factoryProvider4,
                            factoryProvider5,
                            roomGraphImpl.timelineItemPresenterFactoriesProvider,
                            roomGraphImpl.defaultMediaPlayerProvider,
                            defaultPermalinkParserProvider,
                            DefaultTestPush.MetroFactory(
                                DefaultLogoutUseCase.MetroFactory(
                                    roomGraphImpl.providesKnockRequestsServiceProvider,
                                    providesSessionCoroutineScopeProvider,
                                    5,
                                ),
                                2,
                            ),
                            defaultRoomMemberModerationRendererProvider,
                            roomGraphImpl.defaultEventContentValidationCacheProvider,
                            defaultEmojiPickerRendererProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                        ),
                    ),
                ).invoke(),
            )
            // The session graph's desktop link handler feeds this node.
            put(
                ScanQrCodeNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        26,
                        MemoryCacheService(
                            DefaultMigrationStore.MetroFactory(sessionGraphImpl.linkNewDesktopHandlerProvider, 8),
                        ),
                    ),
                ).invoke(),
            )
            // The entry point is constructed directly, not taken from a field.
            put(
                BugReportFlowNode::class,
                InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(DefaultBugReportEntryPoint())).invoke(),
            )
            // Shares factoryProvider10 and the invite renderer with RoomInviteMembersNode.
            put(
                AddPeopleNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        9,
                        NotLoggedInFlowNode.MetroFactory(factoryProvider10, defaultInvitePeopleRendererProvider),
                    ),
                ).invoke(),
            )
            // Enterprise service, access control, rageshake availability,
            // loginModePresenterProvider, a context factory, session store and account provider
            // data source.
            put(
                OnBoardingNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        15,
                        RoomSelectNode.MetroFactory(
                            InstanceFactory(
                                OnBoardingPresenter.Factory.Impl(
                                    TransformScopeImpl(
                                        appGraphImpl.providesBuildMetaProvider,
                                        defaultEnterpriseServiceProvider,
                                        defaultAccountProviderAccessControlProvider,
                                        defaultRageshakeFeatureAvailabilityProvider,
                                        loginModePresenterProvider,
                                        DefaultAudioFocus.MetroFactory(
                                            ContextOutline.contextProvider(appGraphImpl), 9,
                                        ),
                                        appGraphImpl.databaseSessionStoreProvider,
                                        appGraphImpl.accountProviderDataSourceProvider,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ).invoke(),
            )
            // Builds a session graph factory over the app graph's own instance, plus the image
            // loader holder.
            put(
                LoggedInAppScopeFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        1,
                        AndroidSvg(
                            19,
                            DefaultSessionGraphFactory.MetroFactory(InstanceFactory(appGraphImpl.thisGraphInstance)),
                            appGraphImpl.defaultImageLoaderHolderProvider,
                        ),
                    ),
                ).invoke(),
            )
        }
    }

    /**
     * Returns a set factory over the notification troubleshoot tests and rebuilds every inner
     * factory on each call. It reads init6's lateinit fields, so a call before init6 finishes
     * throws UninitializedPropertyAccessException.
     */
    private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
        // The first argument matches the ten top-level addProvider calls below, and the second the
        // zero collection providers. Adding or removing a test means changing these numbers so the
        // declared sizes stay accurate.
        val builder = SetFactory.builder<Any>(10, 0)
        // Copies the field into a local of the same name, which shadows the field for the rest of
        // the method.
        val roomGraphImpl = this.roomGraphImpl
        val pushServiceProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider
        // App push service, session id and strings, in a new CommandParser factory.
        builder.addProvider(
            CommandParserMetroFactory(
                pushServiceProvider,
                providesSessionIdProvider,
                androidStringProvider,
                16
            )
        )
        // This context wrapper feeds only distributorContextFactory, which pairs with the
        // distributor field in the next test.
        val distributorContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val distributorContextFactory = DefaultIntentProviderMetroFactory(distributorContext, 5)
        builder.addProvider(
            IntentResolverMetroFactory(
                defaultUnifiedPushDistributorProvider as Provider<*>,
                distributorContextFactory,
                androidStringProvider,
                14
            )
        )

        // Each InstanceFactory of the context created below is a separate wrapper, and all of them
        // return the same app context.
        val presenterContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val notificationChannelsProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider
        val buildMetaProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val firstActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val intentProviderContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val intentProviderFactory = DefaultIntentProviderMetroFactory(intentProviderContext, 0)
        // One object reused by all five action factories and by the last top-level test.
        val systemClock = DefaultSystemClockMetroFactory
        // This action factory orders its arguments differently from the other four: context,
        // intent provider, clock, then action ids. Only position binds each argument.
        val firstActionFactory = DefaultAcceptInviteMetroFactory(
            firstActionContext,
            intentProviderFactory,
            systemClock,
            notificationActionIdsProvider,
            10
        )
        val secondActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        // Same four inputs and order as the third, fourth and fifth action factories; only the
        // trailing int differs.
        val secondActionFactory = DefaultAcceptInviteMetroFactory(
            secondActionContext,
            notificationActionIdsProvider,
            androidStringProvider,
            systemClock,
            12
        )
        val thirdActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val thirdActionFactory = DefaultAcceptInviteMetroFactory(
            thirdActionContext,
            notificationActionIdsProvider,
            androidStringProvider,
            systemClock,
            13
        )
        val sdkContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        // Context plus SDK version. In notificationFactory's argument list it sits between the
        // third and fourth action factories.
        val sdkFactory = IgnoredUsersTestMetroFactory(sdkContext, defaultBuildVersionSdkIntProvider, 2)
        val fourthActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val fourthActionFactory = DefaultAcceptInviteMetroFactory(
            fourthActionContext,
            notificationActionIdsProvider,
            androidStringProvider,
            systemClock,
            11
        )
        val fifthActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val fifthActionFactory = DefaultAcceptInviteMetroFactory(
            fifthActionContext,
            notificationActionIdsProvider,
            androidStringProvider,
            systemClock,
            14
        )
        // Ten positional arguments: context, channels, strings, build meta, three action
        // factories, the SDK factory, then two more action factories. Nothing but position keeps
        // each factory in its slot.
        val notificationFactory = LoggedInPresenterMetroFactory(
            presenterContext,
            notificationChannelsProvider,
            androidStringProvider,
            buildMetaProvider,
            firstActionFactory,
            secondActionFactory,
            thirdActionFactory,
            sdkFactory,
            fourthActionFactory,
            fifthActionFactory
        )
        val displayerContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val compressorContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val compressorFactory = VideoCompressorMetroFactory(compressorContext, 27)
        // The compressor factory, over its own context wrapper, feeds a displayer factory over
        // another wrapper.
        val displayerFactory = IgnoredUsersTestMetroFactory(displayerContext, compressorFactory, 3)
        val notificationClickHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider
        // Session id, the notification factory, the displayer, the click handler, strings and
        // defaultEnterpriseServiceProvider.
        builder.addProvider(
            NotificationTestMetroFactory(
                providesSessionIdProvider,
                notificationFactory,
                displayerFactory,
                notificationClickHandlerProvider,
                androidStringProvider,
                defaultEnterpriseServiceProvider
            )
        )

        val matrixClientFactory = InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        // Session client plus strings.
        builder.addProvider(IgnoredUsersTestMetroFactory(matrixClientFactory, androidStringProvider, 0))
        // Reads defaultIsPlayServiceAvailableProvider, which init6 sets.
        builder.addProvider(
            DefaultScreenTrackerMetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 17)
        )
        val permissionStateProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider
        // Uses the same androidPermissionActionsProvider that factoryProvider wraps.
        builder.addProvider(
            LoginModePresenterMetroFactory(
                permissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                androidPermissionActionsProvider,
                androidStringProvider,
                7
            )
        )

        val okHttpClientProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider
        // The OkHttp client factory feeds a RetrofitFactory factory with the JSON provider. That
        // is wrapped again in a DefaultTestPush factory before the test pairs it with dispatchers
        // and the push config.
        val okHttpClientFactory = DefaultOAuthUrlParserMetroFactory(okHttpClientProvider, 18)
        val jsonProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider
        val retrofitFactory = RetrofitFactoryMetroFactory(okHttpClientFactory, jsonProvider, 0)
        val retrofitServiceFactory = DefaultTestPushMetroFactory(retrofitFactory, 12)
        val coroutineDispatchersProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        builder.addProvider(
            DefaultAnalyticsServiceMetroFactory(
                providesSessionIdProvider,
                retrofitServiceFactory,
                coroutineDispatchersProvider,
                defaultUnifiedPushPushConfigProvider,
                8
            )
        )

        // Nested set of push provider factories
        val pushProvidersBuilder = SetFactory.builder<Any>(2, 0)
        // Enterprise service wrapper used only by the first nested push provider.
        val enterpriseFactory = DefaultOAuthUrlParserMetroFactory(defaultEnterpriseServiceProvider, 29)
        // Five inputs: the SharedPreferences store, pusher subscriber, availability check,
        // rotate-session factory and the enterprise wrapper. Four come from init6.
        pushProvidersBuilder.addProvider(
            RootNavStateFlowFactoryMetroFactory(
                sharedPreferencesFirebaseStoreProvider,
                defaultPusherSubscriberProvider,
                defaultIsPlayServiceAvailableProvider,
                defaultRotateFirebaseSessionProvider,
                enterpriseFactory,
                4
            )
        )
        // A local alias of the field, holding the same object.
        val unifiedPushDistributorProvider = defaultUnifiedPushDistributorProvider
        val registrationContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val endpointRegistrationHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.endpointRegistrationHandlerProvider
        val registrationFactory = IgnoredUsersTestMetroFactory(registrationContext, endpointRegistrationHandlerProvider, 4)
        val storeContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        // Context, the unified push store and the pusher subscriber.
        val storeFactory = MatrixSessionCacheMetroFactory(
            storeContext,
            sharedPreferencesUnifiedPushStoreProvider,
            defaultPusherSubscriberProvider,
            18
        )
        // Six inputs, five of them init6 fields, with the store factory and registration factory
        // built just above.
        pushProvidersBuilder.addProvider(
            NotificationTestMetroFactory(
                unifiedPushDistributorProvider,
                registrationFactory,
                storeFactory,
                defaultPushClientSecretProvider,
                sharedPreferencesUnifiedPushStoreProvider,
                defaultUnifiedPushPushConfigProvider
            )
        )
        // Building the nested set here yields one set factory object, which the next test receives
        // as an ordinary provider argument.
        val pushProviders = pushProvidersBuilder.build()
        builder.addProvider(RetrofitFactoryMetroFactory(pushProviders, androidStringProvider, 15))

        // Wraps the rotate-session field once more for a standalone test.
        val rotateSessionFactory = DefaultOAuthRedirectUrlProviderMetroFactory(defaultRotateFirebaseSessionProvider, 1)
        builder.addProvider(
            IntentResolverMetroFactory(
                sharedPreferencesFirebaseStoreProvider as Provider<*>,
                rotateSessionFactory,
                androidStringProvider,
                13
            )
        )
        val diagnosticPushServiceProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider
        val diagnosticPushHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider
        // The diagnostic test reuses the same systemClock object as the action factories.
        builder.addProvider(
            RootNavStateFlowFactoryMetroFactory(
                providesSessionIdProvider,
                diagnosticPushServiceProvider,
                diagnosticPushHandlerProvider,
                systemClock,
                androidStringProvider,
                3
            )
        )
        // Nothing in this method invokes any of the collected providers; it only returns the set
        // factory built over them.
        return builder.build()
    }
}
