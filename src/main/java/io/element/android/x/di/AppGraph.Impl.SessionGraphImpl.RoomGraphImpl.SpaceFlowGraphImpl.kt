package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/**
 * Holds the provider fields used to build the space flow graph.
 */
internal class SpaceFlowGraphImpl : SpaceFlowGraph {
    /**
     * These lateinit fields can be assigned after the object exists. Reading one before its
     * assignment throws UninitializedPropertyAccessException. The declared factory type, not the
     * field name, decides what each field yields, so trace a field by its type.
     */
    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
    private lateinit var defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPoint.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
    private lateinit var defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPoint.MetroFactory
    private lateinit var defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory
    private lateinit var defaultUnifiedPushPushConfigProvider: DefaultScreenTracker.MetroFactory
    private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: DefaultAnalyticsService.MetroFactory
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
    /**
     * Reference to the room graph, typed as AppGraph.Impl.SessionGraphImpl.RoomGraphImpl. As a val
     * it cannot be replaced after construction, so this graph stays tied to one room graph.
     */
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl
    /**
     * Holds a RustSpaceRoomList itself rather than a factory, so every read returns the same
     * object for the life of this graph.
     */
    private val spaceRoomListInstanceProvider: RustSpaceRoomList
    /**
     * From here down to the next lateinit group, every field is a val. Each is set once and cannot
     * be reassigned, so a read after construction never sees a missing or swapped value.
     */
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    /**
     * VideoCompressor.MetroFactory is the declared type of many fields in this class, so searching
     * by type alone will not single one out; match on the field name as well.
     */
    private val defaultPickerProvider: VideoCompressor.MetroFactory
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    private val providesSessionIdProvider: VideoCompressor.MetroFactory
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    private val defaultMediaOptimizationConfigProvider: DefaultScreenTracker.MetroFactory
    private val androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
    /**
     * Star projection: the element type is not fixed at this declaration, so values read through
     * this field come back only as the factory's upper bound, and nothing can be passed in where
     * the type parameter is expected.
     */
    private val factoryProvider: InstanceFactory<*>
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here: reads give only the upper
     * bound, and nothing can be passed in as the element type.
     */
    private val factoryProvider2: InstanceFactory<*>
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
    private val androidStringProvider: DefaultTestPush.MetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    /**
     * This nested factory type comes from the same package, io.element.android.x.di, which is why
     * it needs no import.
     */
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
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    private val defaultJoinRoomProvider: SendQueues.MetroFactory
    private val defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    private val acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
    private val providesSpaceServiceProvider: VideoCompressor.MetroFactory
    private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
    private val defaultMediaSenderFactoryProvider: MatrixSessionCache.MetroFactory
    private val linkPresenterProvider: LinkPresenter.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider3: InstanceFactory<*>
    private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
    private val customReactionPresenterProvider: DefaultLogoutUseCase.MetroFactory
    private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
    private val roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory
    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider4: InstanceFactory<*>
    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
    private val localDateTimeProvider: DefaultScreenTracker.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider5: InstanceFactory<*>
    private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory
    private val defaultSlashCommandServiceProvider: NotificationTest.MetroFactory
    private val defaultMentionSpanFormatterProvider: DefaultScreenTracker.MetroFactory
    private val mentionSpanProvider: IntentResolver.MetroFactory
    private val defaultTextPillificationHelperProvider: CommandParser.MetroFactory
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
    private val androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider6: InstanceFactory<*>
    private val defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory
    private val profileChangeContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
    private val roomMembershipContentFormatterProvider: SendQueues.MetroFactory
    private val stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
    private val defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory
    private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory
    private val defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory
    /**
     * This field is star-projected like the numbered factoryProvider fields, despite its different
     * name.
     */
    private val creatorProvider: InstanceFactory<*>
    private val defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
    private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider7: InstanceFactory<*>
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
    private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
    private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
    private val androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider8: InstanceFactory<*>
    private val defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory
    /**
     * This is a nested factory type of LockScreenConfigBindingContainer, not a MetroFactory nested
     * in the bound class like most fields here.
     */
    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider9: InstanceFactory<*>
    private val matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    /**
     * The same star-projected rule as factoryProvider applies here.
     */
    private val factoryProvider10: InstanceFactory<*>
    private val defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory
    private val defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory
    private val defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
    private val androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
    /**
     * DefaultRoomGraphFactory also resolves from this package without an import.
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
     * This is the second lateinit group, and the same rule applies: each field must be assigned
     * before its first read, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
    private lateinit var defaultIndicatorServiceProvider: DefaultScreenTracker.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    /**
     * This field is both lateinit and star-projected: it must be assigned before its first read,
     * and reads give only the upper bound.
     */
    private lateinit var factoryProvider11: InstanceFactory<*>
    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory
    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory
}
