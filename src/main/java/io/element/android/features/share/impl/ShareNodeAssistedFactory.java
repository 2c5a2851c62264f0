/*
 * Builds one of many screen nodes for a navigation framework from a single factory class, where an
 * integer id picked at construction decides which node comes out. The caller constructs
 * ShareNodeAssistedFactory.Impl with that id and one untyped holder object, then calls create with
 * the build context and plugins. create casts the holder to the class the chosen id expects,
 * invokes the providers stored in its fields, casts each result to a constructor parameter type,
 * and passes them to the node. Several ids share a holder class but cast the same fields to
 * different types, so an id and its holder must be paired when the factory is built.
 */
package io.element.android.features.share.impl;

import coil3.ComponentRegistry;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.session.SyncOrchestrator;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode;
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode;
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.space.impl.SpaceFlowNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter;
import io.element.android.features.space.impl.di.SpaceFlowGraph;
import io.element.android.features.space.impl.leave.LeaveSpaceNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpaceNode;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode;
import io.element.android.features.space.impl.settings.SpaceSettingsNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter;
import io.element.android.features.startchat.impl.root.StartChatNode;
import io.element.android.features.userprofile.impl.UserProfileFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter;
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer;
import io.element.android.features.viewfolder.impl.file.ViewFileNode;
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter;
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode;
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter;
import io.element.android.libraries.accountselect.impl.AccountSelectNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.slashcommands.impl.CommandExecutor;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.core.ScopesHolder;
import io.element.android.libraries.core.TraceFactoryHolder;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.libraries.di.merged.Dispatcher;

import retrofit2.Retrofit;

/**
 * Only nests Impl, which does all the work.
 */
public final class ShareNodeAssistedFactory {
/**
 * One AssistedNodeFactory serves many node types: the ids 0 to 28 each have their own case, and
 * any other id builds a MediaGalleryFlowNode, so a single class stands in for a separate factory
 * per node.
 */
public static final class Impl implements AssistedNodeFactory {
  // Selects which node this shared factory builds.
  public final int id;

  /**
   * Holds the providers for the node the id selects; its declared type is Object, so nothing ties
   * it to the id until create casts it, and a holder of the wrong class for the id throws
   * ClassCastException at that cast rather than at construction.
   */
  public final Object delegateFactory;

  /**
   * Stores both values as given with no checks; a mismatched id and holder, or a null holder, is
   * only noticed when create runs.
   */
  public Impl(int id, Object delegateFactory) {
    this.id = id;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call invokes the needed providers again and builds a fresh node, so a node gets whatever
   * the providers return at that moment; plugins is a raw List and is handed to the node
   * constructor unchanged.
   */
  @Override
  public Node create(BuildContext buildContext, List plugins) {
      // Ids 0 to 28 return from inside their case; any other value, such as -1 or 29, matches no
      // case and falls through to the MediaGalleryFlowNode path after the switch.
      switch (this.id) {
        case 0: {
          // ShareNode.MetroFactory fills its two slots only when it was built with exactly two
          // dependencies, each taken with a safe cast to Provider; with any other count, or a
          // dependency that is not a Provider, a slot stays null and invoke below throws
          // NullPointerException.
          ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
          SharePresenter.Factory.Impl presenterFactory = (SharePresenter.Factory.Impl) factory.presenterFactory.invoke();
          DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
          return new ShareNode(buildContext, plugins, presenterFactory, roomSelectEntryPoint);
        }
        // Two casts deep: the holder is read as a ScopesHolder, its scopes field is read as a
        // DefaultOAuthUrlParser.MetroFactory, and that factory is invoked; ids 8, 16 and 26 follow
        // the same two-step shape with other outer or inner classes.
        case 1: {
          LeaveSpacePresenter leaveSpacePresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) ((ScopesHolder) this.delegateFactory).scopes).invoke();
          return new SecureBackupEnterRecoveryKeyNode(buildContext, plugins, leaveSpacePresenter);
        }
        case 2: {
          // PollRepository serves as the holder for ids 2, 13 and 19, each reading the same three
          // fields, room, defaultTimelineProvider and timelineMode, but giving each field a
          // different provider class and result type.
          PollRepository repository = (PollRepository) this.delegateFactory;
          // Here the room field is cast to DefaultLogoutUseCase.MetroFactory, while the other two
          // fields are treated as plain Provider; in id 13 all three are InstanceFactory instead.
          ComponentRegistry.Builder baseRegistry = (ComponentRegistry.Builder) ((DefaultLogoutUseCase.MetroFactory) repository.room).invoke();
          CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) repository.defaultTimelineProvider).invoke();
          DefaultSessionEnterpriseService enterpriseService = (DefaultSessionEnterpriseService) ((Provider) repository.timelineMode).invoke();
          return new ResetIdentityFlowNode(buildContext, plugins, baseRegistry, appCoroutineScope, enterpriseService);
        }
        case 3: {
          // StartChatFlowNode.MetroFactory's createRoomEntryPoint slot also feeds id 17 and the
          // fall-through path, so one slot yields a CoroutineDispatchers here, a
          // DefaultCreateRoomEntryPoint for id 17 and a DefaultMediaViewerEntryPoint for the
          // default, depending on what the holder passed in actually holds.
          CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
          return new ResetIdentityPasswordNode(buildContext, plugins, coroutineDispatchers);
        }
        case 4: {
          // Ids 4, 12 and 26 all cast the holder to OptionsHolder and read options, then
          // expect three different inner provider classes.
          LogoutPresenter logoutPresenter = (LogoutPresenter) ((CommandParser.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
          return new SecureBackupRootNode(buildContext, plugins, logoutPresenter);
        }
        case 5: {
          // CreatePollNode.MetroFactory is shared with id 27: here presenterFactory yields the
          // setup presenter factory and the analyticsService slot yields a SnackbarDispatcher,
          // whereas id 27 reads the same two slots as a file viewer presenter factory and a
          // DefaultTextFileViewer.
          CreatePollNode.MetroFactory factory = (CreatePollNode.MetroFactory) this.delegateFactory;
          SecureBackupSetupPresenter.Factory.Impl presenterFactory = (SecureBackupSetupPresenter.Factory.Impl) factory.presenterFactory.invoke();
          SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.analyticsService.invoke();
          return new SecureBackupSetupNode(buildContext, plugins, presenterFactory, snackbarDispatcher);
        }
        case 6: {
          // ReportMessageNode.MetroFactory's presenterFactory slot is the single input for ids 6,
          // 9 and 18; here it must yield a JoinedRustRoom, in 9 a security and privacy presenter
          // factory, in 18 a join-by-address presenter factory.
          JoinedRustRoom room = (JoinedRustRoom) ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new SecurityAndPrivacyFlowNode(buildContext, plugins, room);
        }
        case 7: {
          // RoomSelectNode.MetroFactory's presenterFactory slot is likewise shared by ids 7, 22
          // and 24, each casting the result to its own presenter factory type.
          EditRoomAddressPresenter.Factory.Impl presenterFactory = (EditRoomAddressPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new EditRoomAddressNode(buildContext, plugins, presenterFactory);
        }
        case 8: {
          // Same shape as id 1 but the outer cast is TraceFactoryHolder and the field read is
          // sentryStackTraceFactory; the result is still cast to LeaveSpacePresenter.
          LeaveSpacePresenter leaveSpacePresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) ((TraceFactoryHolder) this.delegateFactory).sentryStackTraceFactory).invoke();
          return new ManageAuthorizedSpacesNode(buildContext, plugins, leaveSpacePresenter);
        }
        case 9: {
          SecurityAndPrivacyPresenter.Factory.Impl presenterFactory = (SecurityAndPrivacyPresenter.Factory.Impl) ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new SecurityAndPrivacyNode(buildContext, plugins, presenterFactory);
        }
        case 10: {
          // SignedOutNode.MetroFactory's presenterFactory slot is shared by ids 10, 23 and 25,
          // each casting to its own presenter factory.
          SignedOutPresenter.Factory.Impl presenterFactory = (SignedOutPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new SignedOutNode(buildContext, plugins, presenterFactory);
        }
        case 11: {
          // The holder for this id is a Retrofit instance whose six fields are each treated as a
          // provider: serviceMethodCache and baseUrl as InstanceFactory, the other four as
          // Provider, invoked in the order of SpaceFlowNode's parameters.
          Retrofit retrofit = (Retrofit) this.delegateFactory;
          JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) retrofit.serviceMethodCache).invoke();
          RustSpaceService spaceService = (RustSpaceService) ((Provider) retrofit.callFactory).invoke();
          SpaceFlowGraph.Factory spaceComponentFactory = (SpaceFlowGraph.Factory) ((InstanceFactory) retrofit.baseUrl).invoke();
          DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((Provider) retrofit.converterFactories).invoke();
          DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntyPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) retrofit.callAdapterFactories).invoke();
          CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) retrofit.callbackExecutor).invoke();
          return new SpaceFlowNode(buildContext, plugins, room, spaceService, spaceComponentFactory, createRoomEntryPoint, changeRoomMemberRolesEntyPoint, appCoroutineScope);
        }
        case 12: {
          AddRoomToSpacePresenter addRoomToSpacePresenter = (AddRoomToSpacePresenter) ((CommandExecutor.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
          return new AddRoomToSpaceNode(buildContext, plugins, addRoomToSpacePresenter);
        }
        case 13: {
          // Same PollRepository fields as ids 2 and 19, but every field is cast to InstanceFactory
          // here, yielding the client, the joined room and the leave-space presenter factory.
          PollRepository repository = (PollRepository) this.delegateFactory;
          RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) repository.room).invoke();
          JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) repository.defaultTimelineProvider).invoke();
          LeaveSpacePresenter.Factory.Impl presenterFactory = (LeaveSpacePresenter.Factory.Impl) ((InstanceFactory) repository.timelineMode).invoke();
          return new LeaveSpaceNode(buildContext, plugins, matrixClient, room, presenterFactory);
        }
        case 14: {
          // The holder is a Dispatcher whose four fields supply the space node's inputs:
          // executorServiceOrNull as SpacePresenter.MetroFactory, two InstanceFactory fields for
          // the client and the space room list, and runningSyncCalls as a Provider.
          Dispatcher dispatcher = (Dispatcher) this.delegateFactory;
          SpacePresenter presenter = (SpacePresenter) ((SpacePresenter.MetroFactory) dispatcher.executorServiceOrNull).invoke();
          RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) dispatcher.readyAsyncCalls).invoke();
          RustSpaceRoomList room = (RustSpaceRoomList) ((InstanceFactory) dispatcher.runningAsyncCalls).invoke();
          DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) dispatcher.runningSyncCalls).invoke();
          return new SpaceNode(buildContext, plugins, presenter, matrixClient, room, acceptDeclineInviteView);
        }
        case 15: {
          // UserProfileNode.MetroFactory is shared with id 21; here its analyticsService,
          // permalinkBuilder and presenterFactory slots yield three entry points for security,
          // roles and room details editing, while id 21 reads the same slots under their own
          // types.
          UserProfileNode.MetroFactory factory = (UserProfileNode.MetroFactory) this.delegateFactory;
          DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) factory.analyticsService.invoke();
          DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) factory.permalinkBuilder.invoke();
          DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) factory.presenterFactory.invoke();
          return new SpaceSettingsFlowNode(buildContext, plugins, securityAndPrivacyEntryPoint, rolesAndPermissionsEntryPoint, roomDetailsEditEntryPoint);
        }
        case 16: {
          // Like id 1 the holder is a ScopesHolder read through scopes, but the inner factory is
          // DefaultAudioFocus.MetroFactory instead of DefaultOAuthUrlParser.MetroFactory.
          LeaveSpacePresenter leaveSpacePresenter = (LeaveSpacePresenter) ((DefaultAudioFocus.MetroFactory) ((ScopesHolder) this.delegateFactory).scopes).invoke();
          return new SpaceSettingsNode(buildContext, plugins, leaveSpacePresenter);
        }
        case 17: {
          // The same createRoomEntryPoint slot as id 3, here cast to the type its name gives.
          DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
          return new StartChatFlowNode(buildContext, plugins, createRoomEntryPoint);
        }
        case 18: {
          JoinRoomByAddressPresenter.Factory.Impl presenterFactory = (JoinRoomByAddressPresenter.Factory.Impl) ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new JoinRoomByAddressNode(buildContext, plugins, presenterFactory);
        }
        case 19: {
          PollRepository repository = (PollRepository) this.delegateFactory;
          // The third PollRepository reading: room through DefaultAcceptInvite.MetroFactory, the
          // other two fields through Provider.
          LogoutPresenter presenter = (LogoutPresenter) ((DefaultAcceptInvite.MetroFactory) repository.room).invoke();
          AnalyticsService analyticsService = (AnalyticsService) ((Provider) repository.defaultTimelineProvider).invoke();
          DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) repository.timelineMode).invoke();
          return new StartChatNode(buildContext, plugins, presenter, analyticsService, inviteFriendsUseCase);
        }
        case 20: {
          // SyncOrchestrator.MetroFactory's four slots are invoked in the order of
          // UserProfileFlowNode's parameters, each cast to an entry point type except the user id.
          SyncOrchestrator.MetroFactory factory = (SyncOrchestrator.MetroFactory) this.delegateFactory;
          DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) factory.appForegroundStateService.invoke();
          // The networkMonitor slot must yield a UserId; only its value string is passed on, so
          // the node receives a String rather than the UserId wrapper.
          String userId = ((UserId) factory.networkMonitor.invoke()).value;
          DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) factory.dispatchers.invoke();
          DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory.analyticsService.invoke();
          return new UserProfileFlowNode(buildContext, plugins, elementCallEntryPoint, userId, mediaViewerEntryPoint, outgoingVerificationEntryPoint);
        }
        case 21: {
          UserProfileNode.MetroFactory factory = (UserProfileNode.MetroFactory) this.delegateFactory;
          // Reads the same UserProfileNode.MetroFactory slots as id 15, but with the types their
          // names give: analytics, permalink builder and the user profile presenter factory.
          AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
          PermalinkBuilder permalinkBuilder = (PermalinkBuilder) factory.permalinkBuilder.invoke();
          UserProfilePresenter.Factory.Impl presenterFactory = (UserProfilePresenter.Factory.Impl) factory.presenterFactory.invoke();
          return new UserProfileNode(buildContext, plugins, analyticsService, permalinkBuilder, presenterFactory);
        }
        case 22: {
          IncomingVerificationPresenter.Factory.Impl presenterFactory = (IncomingVerificationPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new IncomingVerificationNode(buildContext, plugins, presenterFactory);
        }
        case 23: {
          OutgoingVerificationPresenter.Factory.Impl presenterFactory = (OutgoingVerificationPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new OutgoingVerificationNode(buildContext, plugins, presenterFactory);
        }
        case 24: {
          ViewFilePresenter.Factory.Impl presenterFactory = (ViewFilePresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new ViewFileNode(buildContext, plugins, presenterFactory);
        }
        case 25: {
          ViewFolderPresenter.Factory.Impl presenterFactory = (ViewFolderPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
          return new ViewFolderNode(buildContext, plugins, presenterFactory);
        }
        case 26: {
          // Same OptionsHolder.options route as ids 4 and 12, but the inner factory class is
          // DefaultOAuthUrlParser.MetroFactory, the one id 1 reaches through ScopesHolder.
          LeaveSpacePresenter leaveSpacePresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
          return new AccountSelectNode(buildContext, plugins, leaveSpacePresenter);
        }
        case 27: {
          CreatePollNode.MetroFactory factory = (CreatePollNode.MetroFactory) this.delegateFactory;
          // presenterFactory yields the file viewer presenter factory and analyticsService yields
          // the DefaultTextFileViewer that FileViewerNode takes second.
          FileViewerPresenter.Factory.Impl presenterFactory = (FileViewerPresenter.Factory.Impl) factory.presenterFactory.invoke();
          DefaultTextFileViewer fileViewer = (DefaultTextFileViewer) factory.analyticsService.invoke();
          return new FileViewerNode(buildContext, plugins, presenterFactory, fileViewer);
        }
        case 28: {
          // The same holder class as id 0, with the same two-dependency rule for its slots, but
          // here presenterFactory yields a MediaGalleryPresenter.Factory.Impl and
          // roomSelectEntryPoint yields MediaItemPresenterFactories.
          ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
          MediaGalleryPresenter.Factory.Impl presenterFactory = (MediaGalleryPresenter.Factory.Impl) factory.presenterFactory.invoke();
          MediaItemPresenterFactories mediaItemPresenterFactories = (MediaItemPresenterFactories) factory.roomSelectEntryPoint.invoke();
          return new MediaGalleryNode(buildContext, plugins, presenterFactory, mediaItemPresenterFactories);
        }
      }

      // Reached for every id outside 0 to 28; the holder must then be a
      // StartChatFlowNode.MetroFactory, and its createRoomEntryPoint slot must yield a
      // DefaultMediaViewerEntryPoint.
      DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
      return new MediaGalleryFlowNode(buildContext, plugins, mediaViewerEntryPoint);
  }
}
}
