/*
 * Builds the app's navigation screen nodes. Each Impl pairs a numeric id with one dependency
 * holder, and create switches on that id. The chosen branch asks the holder's slots for their
 * dependencies, then passes them, with the build context and plugins, to one node constructor.
 * Several ids share one holder class, and the same slot yields a different type in each branch, so
 * the cast at each read, not the slot name, decides what a slot holds. Ids 0 to 28 each have their
 * own branch, and any other id builds a DeviceUnlockNode. A holder of the wrong class throws
 * ClassCastException at that branch's first cast.
 */
package io.element.android.appnav;

import io.element.android.libraries.di.merged.TransformScopeImpl;
import io.element.android.libraries.di.merged.RememberEventDispatcher;
import io.element.android.libraries.di.merged.RulerTrackingMap;
import androidx.lifecycle.WeakReference;
import androidx.room.TransactionElement;
import androidx.room.concurrent.FileLock;

import coil3.ComponentRegistry;
import coil3.memory.MemoryCacheService;
import coil3.svg.internal.AndroidSvg;

import com.fentevel.epitaph.core.FD;
import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import com.caverock.androidsvg.SVG;
import com.brimelio.logs.BrimeLioLogsConfig;

import dev.chrisbanes.haze.Pool;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.intent.IntentResolver;
import io.element.android.appnav.loggedin.LoggedInNode;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInNode;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.announcement.impl.DefaultAnnouncementService;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesNode;
import io.element.android.features.forward.impl.ForwardMessagesPresenter;
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter;
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode;
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode;
import io.element.android.features.ftue.impl.state.DefaultFtueService;
import io.element.android.features.home.impl.DefaultHomeEntryPoint;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter;
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint;
import io.element.android.features.joinroom.impl.JoinRoomFlowNode;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode;
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint;
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler;
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode;
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationPresenter;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.space.impl.DefaultSpaceEntryPoint;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint;
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder;
import io.element.android.libraries.mediaupload.impl.VideoCompressor;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;
import io.element.android.libraries.core.AppServices;
import io.element.android.libraries.core.KindToken;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.OkHttpCall$1;
import retrofit2.Retrofit;

/**
 * Only groups Impl; it declares no state of its own.
 */
public final class RootFlowNodeAssistedFactory {
/**
 * One node factory per id and holder pair, fixed at construction. The pairing has to match the
 * casts in create, because nothing is checked earlier.
 */
public static final class Impl implements AssistedNodeFactory {
  /**
   * Selects the branch of create. Any value outside 0 to 28 reaches the default branch, so both 29
   * and -1 build a DeviceUnlockNode rather than failing.
   */
  public final int classId;

  /**
   * The holder that the selected branch reads. Its runtime class must be the one that branch casts
   * to, for example AndroidSvg for ids 1, 6 and the default, or ClassCastException is thrown when
   * create runs.
   */
  public final Object delegateFactory;

  /**
   * Stores both values as given and checks neither, so a mismatched id and holder shows up only on
   * the first create call.
   */
  public Impl(int i, Object obj) {
    this.classId = i;
    this.delegateFactory = obj;
  }

  /**
   * Builds a new node on each call. Impl caches nothing, so every call asks the providers again,
   * and whether two nodes share a dependency is decided by each provider. The plugins list is
   * passed through unchanged.
   */
  @Override
  public final Node create(BuildContext buildContext, List plugins) {
    // Each case reads only its own holder's slots, so adding a screen means adding a case and a
    // holder whose slots match its casts.
    switch (this.classId) {
      case 0: {
        // Dereferencing buildContext makes a null context throw NullPointerException here, before
        // any provider runs. Every branch, including the default, opens with this same line.
        buildContext.getClass();
        // Every slot below is read through a cast to Provider or to a specific factory class, and
        // then invoked. A slot that holds something else fails at its cast.
        RootFlowNode.MetroFactory factory = (RootFlowNode.MetroFactory) this.delegateFactory;
        DatabaseSessionStore sessionStore = (DatabaseSessionStore) ((Provider) factory.sessionStore).invoke();
        AccountProviderAccessControl accountProviderAccessControl =
            (AccountProviderAccessControl) ((Provider) factory.accountProviderAccessControl).invoke();
        // This slot is invoked through its own factory class rather than through Provider, and the
        // object it yields is cast to RulerTrackingMap.
        RulerTrackingMap navStateFlowFactory =
            (RulerTrackingMap) ((RootNavStateFlowFactory.MetroFactory) factory.navStateFlowFactory).invoke();
        MatrixSessionCache matrixSessionCache = (MatrixSessionCache) ((Provider) factory.matrixSessionCache).invoke();
        RootPresenter presenter = (RootPresenter) ((RootPresenter.MetroFactory) factory.presenter).invoke();
        // Built here with new instead of asked from the holder, so each node gets its own
        // instance. The constants passed to these three constructors pick a variant and are not
        // read from the graph.
        DefaultBugReportEntryPoint bugReportEntryPoint = new DefaultBugReportEntryPoint(0);
        TransactionElement.Key elementKey = new TransactionElement.Key(23);
        KindToken loadClass = new KindToken(23);
        // Only the SVG type of the result is checked here. Which of that holder's slot sets are
        // filled is left to the resolver's factory.
        SVG intentResolver = (SVG) ((IntentResolver.MetroFactory) factory.intentResolver).invoke();
        DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) factory.oAuthActionFlow).invoke();
        DefaultFeatureFlagService featureFlagService =
            (DefaultFeatureFlagService) ((Provider) factory.featureFlagService).invoke();
        DefaultAnnouncementService announcementService =
            (DefaultAnnouncementService) ((Provider) factory.announcementService).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.analyticsService).invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher =
            (DefaultAnalyticsColdStartWatcher) ((Provider) factory.analyticsColdStartWatcher).invoke();
        CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) factory.appCoroutineScope).invoke();
        // The arguments follow the order in which the providers were asked above. If any provider
        // throws, the later ones are never asked and no node is built.
        return new RootFlowNode(buildContext, plugins, sessionStore, accountProviderAccessControl,
            navStateFlowFactory, matrixSessionCache, presenter, bugReportEntryPoint, elementKey, loadClass,
            intentResolver, oAuthActionFlow, featureFlagService, announcementService, analyticsService,
            analyticsColdStartWatcher, appCoroutineScope);
      }
      case 1: {
        buildContext.getClass();
        // Ids 1, 6 and the default share this holder class. Here the svg slot holds a session
        // graph factory and renderOptions holds a Provider of the image loader holder.
        AndroidSvg factory = (AndroidSvg) this.delegateFactory;
        DefaultSessionGraphFactory sessionGraphFactory =
            (DefaultSessionGraphFactory) ((DefaultSessionGraphFactory.MetroFactory) factory.svg).invoke();
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) ((Provider) factory.renderOptions).invoke();
        return new LoggedInAppScopeFlowNode(buildContext, plugins, sessionGraphFactory, imageLoaderHolder);
      }
      case 2: {
        buildContext.getClass();
        // This holder's slots are invoked directly, with no Provider cast, so each field's
        // declared type must already expose invoke.
        LoggedInFlowNode.MetroFactory factory = (LoggedInFlowNode.MetroFactory) this.delegateFactory;
        // The home, start chat, user profile, first-run and link new device entry points are built
        // with new on each call. All the other arguments come from the holder.
        DefaultHomeEntryPoint homeEntryPoint = new DefaultHomeEntryPoint();
        DefaultPreferencesEntryPoint preferencesEntryPoint =
            (DefaultPreferencesEntryPoint) factory.preferencesEntryPoint.invoke();
        DefaultStartChatEntryPoint startChatEntryPoint = new DefaultStartChatEntryPoint();
        DefaultAppNavigationStateService appNavigationStateService =
            (DefaultAppNavigationStateService) factory.appNavigationStateService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint =
            (DefaultSecureBackupEntryPoint) factory.secureBackupEntryPoint.invoke();
        DefaultUserProfileEntryPoint userProfileEntryPoint = new DefaultUserProfileEntryPoint();
        DefaultFtueEntryPoint ftueEntryPoint = new DefaultFtueEntryPoint();
        DefaultLinkNewDeviceEntryPoint linkNewDeviceEntryPoint = new DefaultLinkNewDeviceEntryPoint();
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
        DefaultFtueService ftueService = (DefaultFtueService) factory.ftueService.invoke();
        // These three objects take the fixed constant 23 as their kind. It is hard-coded here, so
        // every LoggedInFlowNode gets the same three variants.
        BrimeLioLogsConfig logsConfig = new BrimeLioLogsConfig(23);
        FD fd = new FD(23);
        RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
        SendQueues sendingQueue = (SendQueues) factory.sendingQueue.invoke();
        AppServices sessionStartHint = new AppServices(23);
        // The media preview migration arrives typed as SVG; the cast is the only check made on it.
        SVG mediaPreviewConfigMigration = (SVG) factory.mediaPreviewConfigMigration.invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService =
            (DefaultSessionEnterpriseService) factory.sessionEnterpriseService.invoke();
        NetworkMonitor networkMonitor = (NetworkMonitor) factory.networkMonitor.invoke();
        DefaultNotificationConversationService notificationConversationService =
            (DefaultNotificationConversationService) factory.notificationConversationService.invoke();
        RustSyncService syncService = (RustSyncService) factory.syncService.invoke();
        DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) factory.enterpriseService.invoke();
        DefaultAppPreferencesStore appPreferencesStore =
            (DefaultAppPreferencesStore) factory.appPreferencesStore.invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) factory.featureFlagService.invoke();
        BuildMeta buildMeta = (BuildMeta) factory.buildMeta.invoke();
        SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.snackbarDispatcher.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        // The cast, not the slot name, fixes the type: this slot must yield a Retrofit instance.
        Retrofit analyticsRoomListStateWatcher = (Retrofit) factory.analyticsRoomListStateWatcher.invoke();
        DefaultCreateRoomEntryPoint createRoomEntryPoint =
            (DefaultCreateRoomEntryPoint) factory.createRoomEntryPoint.invoke();
        DefaultActiveLiveLocationShareManager activeLiveLocationShareManager =
            (DefaultActiveLiveLocationShareManager) factory.activeLiveLocationShareManager.invoke();
        DefaultCustomMapTilerConfigProvider customMapTilerConfigProvider =
            (DefaultCustomMapTilerConfigProvider) factory.customMapTilerConfigProvider.invoke();
        // Thirty arguments follow the build context and plugins, in the order the locals were
        // filled. Changing either side means keeping the two lists aligned.
        return new LoggedInFlowNode(buildContext, plugins, homeEntryPoint, preferencesEntryPoint,
            startChatEntryPoint, appNavigationStateService, secureBackupEntryPoint, userProfileEntryPoint,
            ftueEntryPoint, linkNewDeviceEntryPoint, sessionCoroutineScope, ftueService, logsConfig, fd,
            matrixClient, sendingQueue, sessionStartHint, mediaPreviewConfigMigration, sessionEnterpriseService,
            networkMonitor, notificationConversationService, syncService, enterpriseService, appPreferencesStore,
            featureFlagService, buildMeta, snackbarDispatcher, analyticsService, analyticsRoomListStateWatcher,
            createRoomEntryPoint, activeLiveLocationShareManager, customMapTilerConfigProvider);
      }
      case 3: {
        buildContext.getClass();
        // This holder's two slots are set only when it was built with exactly two arguments. Each
        // value must also be a Provider, because the as? cast leaves the slot null otherwise, and
        // invoking a null slot throws NullPointerException.
        NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
        DefaultLoginEntryPoint loginEntryPoint = new DefaultLoginEntryPoint();
        // For id 3 the two slots hold what their names say. Ids 9 and 12 reuse the same slots for
        // other types.
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) factory.imageLoaderHolder.invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher =
            (DefaultAnalyticsColdStartWatcher) factory.analyticsColdStartWatcher.invoke();
        return new NotLoggedInFlowNode(buildContext, plugins, loginEntryPoint, imageLoaderHolder,
            analyticsColdStartWatcher);
      }
      case 4: {
        buildContext.getClass();
        // The WeakReference holder only carries its delegate here. The delegate must be a
        // LoggedInPresenter factory, and its kind field is never read.
        LoggedInPresenter presenter =
            (LoggedInPresenter) ((LoggedInPresenter.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
        return new LoggedInNode(buildContext, plugins, presenter);
      }
      case 5: {
        buildContext.getClass();
        // Ids 5 and 18 read this holder's rootElement, cssRules and idToElementMap slots. Here
        // they yield the matrix client through an InstanceFactory, a call from a VideoCompressor
        // factory, and analytics through a Provider.
        SVG factory = (SVG) this.delegateFactory;
        RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) factory.rootElement).invoke();
        DefaultJoinRoomEntryPoint joinRoomEntryPoint = new DefaultJoinRoomEntryPoint();
        // The constant is 22, while id 0 uses 23, so RoomFlowNode and RootFlowNode receive
        // different token variants.
        KindToken loadClass = new KindToken(22);
        OkHttpCall$1 call = (OkHttpCall$1) ((VideoCompressor.MetroFactory) factory.cssRules).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.idToElementMap).invoke();
        return new RoomFlowNode(buildContext, plugins, matrixClient, joinRoomEntryPoint, loadClass, call,
            analyticsService);
      }
      case 6: {
        buildContext.getClass();
        AndroidSvg factory = (AndroidSvg) this.delegateFactory;
        // The same factory class that yields a call for id 5 yields the knock room here. What it
        // produces depends on the instance the holder carries, not on its class.
        DefaultKnockRoom knockRoom = (DefaultKnockRoom) ((VideoCompressor.MetroFactory) factory.svg).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.renderOptions).invoke();
        return new JoinedRoomFlowNode(buildContext, plugins, knockRoom, analyticsService);
      }
      case 7: {
        buildContext.getClass();
        // Eight slots whose names do not describe their contents give, in read order: the messages
        // entry point, the forward entry point, the navigation state service, a coroutine scope,
        // the matrix client, the active rooms holder, analytics and the room graph factory.
        TransformScopeImpl factory = (TransformScopeImpl) this.delegateFactory;
        DefaultMessagesEntryPoint messagesEntryPoint =
            (DefaultMessagesEntryPoint) ((Provider) factory.isAlphaMutated$delegate).invoke();
        // The room details and space entry points are built with new. They are not taken from the
        // holder.
        DefaultRoomDetailsEntryPoint roomDetailsEntryPoint = new DefaultRoomDetailsEntryPoint();
        DefaultSpaceEntryPoint spaceEntryPoint = new DefaultSpaceEntryPoint();
        DefaultForwardEntryPoint forwardEntryPoint =
            (DefaultForwardEntryPoint) ((Provider) factory.isScaleMutated$delegate).invoke();
        DefaultAppNavigationStateService appNavigationStateService =
            (DefaultAppNavigationStateService) ((Provider) factory.isTransformOriginMutated$delegate).invoke();
        CoroutineScope coroutineScope = (CoroutineScope) ((Provider) factory._transformOrigin).invoke();
        // Unlike the other seven slots, the matrix client slot is an InstanceFactory, so the cast
        // here is different.
        RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) factory.isVeilMutated$delegate).invoke();
        DefaultActiveRoomsHolder activeRoomsHolder = (DefaultActiveRoomsHolder) ((Provider) factory._veil).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory._alpha).invoke();
        DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) ((Provider) factory._scale).invoke();
        return new JoinedRoomLoadedFlowNode(buildContext, plugins, messagesEntryPoint, roomDetailsEntryPoint,
            spaceEntryPoint, forwardEntryPoint, appNavigationStateService, coroutineScope, matrixClient,
            activeRoomsHolder, analyticsService, roomGraphFactory);
      }
      case 8: {
        buildContext.getClass();
        // Ids 8, 20 and 25 hold a Pool, and only its pool field is read. That field holds a
        // different factory class for each of the three ids.
        AnalyticsOptInPresenter presenter =
            (AnalyticsOptInPresenter) ((DefaultLogoutUseCase.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
        return new AnalyticsOptInNode(buildContext, plugins, presenter);
      }
      case 9: {
        buildContext.getClass();
        NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
        // For id 9 the slot named imageLoaderHolder yields the invite people presenter factory,
        // and the other slot yields its renderer.
        DefaultInvitePeoplePresenter.Factory.Impl presenterFactory =
            (DefaultInvitePeoplePresenter.Factory.Impl) factory.imageLoaderHolder.invoke();
        DefaultInvitePeopleRenderer renderer = (DefaultInvitePeopleRenderer) factory.analyticsColdStartWatcher.invoke();
        return new AddPeopleNode(buildContext, plugins, presenterFactory, renderer);
      }
      case 10: {
        buildContext.getClass();
        // Ids 10, 11 and 27 share this holder. The roomSelectEntryPoint slot yields analytics for
        // ids 10 and 27, and yields a room select entry point only for id 11.
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
        ConfigureRoomPresenter.Factory.Impl presenterFactory =
            (ConfigureRoomPresenter.Factory.Impl) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
        return new ConfigureRoomNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      case 11: {
        buildContext.getClass();
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
        ForwardMessagesPresenter.Factory.Impl presenterFactory =
            (ForwardMessagesPresenter.Factory.Impl) factory.presenterFactory.invoke();
        DefaultRoomSelectEntryPoint roomSelectEntryPoint =
            (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
        return new ForwardMessagesNode(buildContext, plugins, presenterFactory, roomSelectEntryPoint);
      }
      case 12: {
        buildContext.getClass();
        NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
        // For id 12 the two slots of this shared holder yield the first-run service and the lock
        // screen entry point.
        DefaultFtueService ftueService = (DefaultFtueService) factory.imageLoaderHolder.invoke();
        // Built locally with kind 21, where id 0 uses 23.
        TransactionElement.Key elementKey = new TransactionElement.Key(21);
        DefaultLockScreenEntryPoint lockScreenEntryPoint =
            (DefaultLockScreenEntryPoint) factory.analyticsColdStartWatcher.invoke();
        return new FtueFlowNode(buildContext, plugins, ftueService, elementKey, lockScreenEntryPoint);
      }
      case 13: {
        buildContext.getClass();
        // Ids 13 and 23 read only the presenterFactory slot of this holder class. Each expects a
        // different presenter factory type.
        NotificationsOptInPresenter.Factory.Impl presenterFactory = (NotificationsOptInPresenter.Factory.Impl)
            ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
        return new NotificationsOptInNode(buildContext, plugins, presenterFactory);
      }
      case 14: {
        buildContext.getClass();
        // Despite their names, these two slots yield the outgoing verification entry point and the
        // secure backup entry point.
        RoomSelectSearchDataSource.MetroFactory factory = (RoomSelectSearchDataSource.MetroFactory) this.delegateFactory;
        DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint =
            (DefaultOutgoingVerificationEntryPoint) factory.roomListService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint =
            (DefaultSecureBackupEntryPoint) factory.coroutineDispatchers.invoke();
        return new FtueSessionVerificationFlowNode(buildContext, plugins, outgoingVerificationEntryPoint,
            secureBackupEntryPoint);
      }
      case 15: {
        buildContext.getClass();
        // When this holder was built with its three-argument constructor, its two lock slots carry
        // that constructor's dependency and second arguments. They are read here as a logout use
        // case factory and a Provider of the direct logout view.
        FileLock factory = (FileLock) this.delegateFactory;
        // The result is checked only as a general Presenter, not as a specific presenter class.
        Presenter presenter = (Presenter) ((DefaultLogoutUseCase.MetroFactory) factory.lockFilename).invoke();
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory.lockChannel).invoke();
        return new ChooseSelfVerificationModeNode(buildContext, plugins, presenter, directLogoutView);
      }
      case 16: {
        buildContext.getClass();
        // Eleven slots of this holder feed HomeFlowNode. The client comes through an
        // InstanceFactory and the presenter through its own factory; the other nine are Provider
        // reads.
        RememberEventDispatcher factory = (RememberEventDispatcher) this.delegateFactory;
        RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) factory.abandoning).invoke();
        HomePresenter presenter = (HomePresenter) ((HomePresenter.MetroFactory) factory.traceContext).invoke();
        DefaultInviteFriendsUseCase inviteFriendsUseCase =
            (DefaultInviteFriendsUseCase) ((Provider) factory.remembering).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.currentRememberingList).invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView =
            (DefaultAcceptDeclineInviteView) ((Provider) factory.leaving).invoke();
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory.sideEffects).invoke();
        DefaultReportRoomEntryPoint reportRoomEntryPoint =
            (DefaultReportRoomEntryPoint) ((Provider) factory.rememberSet).invoke();
        DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint =
            (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.releasing).invoke();
        DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint =
            (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) factory.ignoreLeavingSet).invoke();
        InternalLeaveRoomRenderer leaveRoomRenderer =
            (InternalLeaveRoomRenderer) ((Provider) factory.pausedPlaceholders).invoke();
        CoroutineScope coroutineScope = (CoroutineScope) ((Provider) factory.nestedRemembersLists).invoke();
        // The argument order matches the reads above, so a slot read out of order would hand a
        // value to the wrong parameter.
        return new HomeFlowNode(buildContext, plugins, matrixClient, presenter, inviteFriendsUseCase,
            analyticsService, acceptDeclineInviteView, directLogoutView, reportRoomEntryPoint,
            declineAndBlockEntryPoint, changeRoomMemberRolesEntryPoint, leaveRoomRenderer, coroutineScope);
      }
      case 17: {
        buildContext.getClass();
        // Only the presenter factory slot of this holder is read; the node needs nothing else from
        // the graph.
        DeclineAndBlockPresenter.Factory.Impl presenterFactory = (DeclineAndBlockPresenter.Factory.Impl)
            ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
        return new DeclineAndBlockNode(buildContext, plugins, presenterFactory);
      }
      case 18: {
        buildContext.getClass();
        SVG factory = (SVG) this.delegateFactory;
        // The knock room is typed as TransformScopeImpl and comes from a SpacePresenter factory,
        // which is a different source from the DefaultKnockRoom that id 6 uses.
        TransformScopeImpl knockRoom = (TransformScopeImpl) ((SpacePresenter.MetroFactory) factory.rootElement).invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView =
            (DefaultAcceptDeclineInviteView) ((Provider) factory.cssRules).invoke();
        DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint =
            (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.idToElementMap).invoke();
        return new JoinRoomFlowNode(buildContext, plugins, knockRoom, acceptDeclineInviteView,
            declineAndBlockEntryPoint);
      }
      case 19: {
        buildContext.getClass();
        // Ids 19 and 20 both yield a LeaveSpacePresenter, one from a WeakReference delegate and
        // one from a Pool, so the two nodes depend on different factories.
        LeaveSpacePresenter presenter = (LeaveSpacePresenter)
            ((DefaultMigrationStore.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
        return new KnockRequestsListNode(buildContext, plugins, presenter);
      }
      case 20: {
        buildContext.getClass();
        LeaveSpacePresenter presenter =
            (LeaveSpacePresenter) ((DefaultTestPush.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
        return new DependencyLicensesListNode(buildContext, plugins, presenter);
      }
      case 21: {
        buildContext.getClass();
        // The holder's five slots, in declared order, yield a scope, the mobile and desktop
        // handlers, the session enterprise service, and a migration store factory.
        ComponentRegistry.Builder factory = (ComponentRegistry.Builder) this.delegateFactory;
        CoroutineScope coroutineScope = (CoroutineScope) ((Provider) factory.interceptors).invoke();
        LinkNewMobileHandler linkNewMobileHandler = (LinkNewMobileHandler) ((Provider) factory.mappers).invoke();
        LinkNewDesktopHandler linkNewDesktopHandler = (LinkNewDesktopHandler) ((Provider) factory.keyers).invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService =
            (DefaultSessionEnterpriseService) ((Provider) factory.lazyFetcherFactories).invoke();
        // The factory yields another WeakReference holder, which is passed to the node as it is,
        // without being unwrapped here.
        WeakReference reference =
            (WeakReference) ((DefaultMigrationStore.MetroFactory) factory.lazyDecoderFactories).invoke();
        return new LinkNewDeviceFlowNode(buildContext, plugins, coroutineScope, linkNewMobileHandler,
            linkNewDesktopHandler, sessionEnterpriseService, reference);
      }
      case 22: {
        buildContext.getClass();
        // Ids 22 and 26 share the same holder class. Its single field yields a ReportRoomPresenter
        // here and a LeaveSpacePresenter for id 26, so the instance held decides the result.
        ReportRoomPresenter presenter = (ReportRoomPresenter)
            ((DefaultMigrationStore.MetroFactory) ((MemoryCacheService) this.delegateFactory).imageLoader).invoke();
        return new DesktopNoticeNode(buildContext, plugins, presenter);
      }
      case 23: {
        buildContext.getClass();
        EnterNumberPresenter.Factory.Impl presenterFactory = (EnterNumberPresenter.Factory.Impl)
            ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
        return new EnterNumberNode(buildContext, plugins, presenterFactory);
      }
      case 24: {
        buildContext.getClass();
        // The report message node's factory class serves here as the holder of the QR code
        // presenter factory.
        ShowQrCodePresenter.Factory.Impl presenterFactory = (ShowQrCodePresenter.Factory.Impl)
            ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
        return new ShowQrCodeNode(buildContext, plugins, presenterFactory);
      }
      case 25: {
        buildContext.getClass();
        // The Pool's field yields a ReportRoomPresenter for this node, as id 22's holder does for
        // DesktopNoticeNode.
        ReportRoomPresenter presenter =
            (ReportRoomPresenter) ((SendQueues.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
        return new LinkNewDeviceRootNode(buildContext, plugins, presenter);
      }
      case 26: {
        buildContext.getClass();
        // The same cast chain as id 22, but the result is cast to LeaveSpacePresenter, so this
        // holder must carry a different factory instance.
        LeaveSpacePresenter presenter = (LeaveSpacePresenter)
            ((DefaultMigrationStore.MetroFactory) ((MemoryCacheService) this.delegateFactory).imageLoader).invoke();
        return new ScanQrCodeNode(buildContext, plugins, presenter);
      }
      case 27: {
        buildContext.getClass();
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
        ShareLocationPresenter.Factory.Impl presenterFactory =
            (ShareLocationPresenter.Factory.Impl) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
        return new ShareLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      case 28: {
        buildContext.getClass();
        // The poll node's factory class holds this node's two slots. Both are invoked without a
        // Provider cast.
        CreatePollNode.MetroFactory factory = (CreatePollNode.MetroFactory) this.delegateFactory;
        ShowLocationPresenter.Factory.Impl presenterFactory =
            (ShowLocationPresenter.Factory.Impl) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        return new ShowLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }
      // Catches every id without a case, not just one reserved value. A new id that lacks its own
      // case therefore builds a DeviceUnlockNode and needs an AndroidSvg holder.
      default: {
        buildContext.getClass();
        AndroidSvg factory = (AndroidSvg) this.delegateFactory;
        // The svg slot goes through a login mode factory but is cast to RootPresenter. The
        // renderOptions slot yields the PIN unlock presenter factory.
        RootPresenter presenter = (RootPresenter) ((LoginModePresenter.MetroFactory) factory.svg).invoke();
        PinUnlockPresenter.Factory.Impl pinUnlockPresenterFactory =
            (PinUnlockPresenter.Factory.Impl) ((Provider) factory.renderOptions).invoke();
        return new DeviceUnlockNode(buildContext, plugins, presenter, pinUnlockPresenterFactory);
      }
    }
  }
}
}
