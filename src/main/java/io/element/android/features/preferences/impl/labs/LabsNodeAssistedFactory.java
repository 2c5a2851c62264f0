/*
 * Creates one of many screen nodes from a single integer id and one untyped delegate object. The
 * graph constructs an Impl with both values, and create branches on the id: each branch casts the
 * delegate to the holder type that branch expects, reads provider or factory slots from it,
 * invokes them, casts each result to the parameter type the node needs, and passes those together
 * with the build context and plugin list to the node's constructor. No state is shared between
 * calls beyond the two final fields. Every call to create invokes the providers again. The pairing
 * of id and delegate is checked by nothing but the casts, so a mismatch surfaces as a
 * ClassCastException, and a null slot as a NullPointerException, when create runs.
 */
package io.element.android.features.preferences.impl.labs;

import androidx.lifecycle.WeakReference;
import androidx.room.TransactionElement;
import androidx.room.concurrent.FileLock;

import coil3.svg.internal.AndroidSvg;

import com.fentevel.epitaph.core.FD;
import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.call.impl.ui.CallScreenPresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.location.LocationSettingsNode;
import io.element.android.features.preferences.impl.media.MediaSettingsNode;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.push.impl.push.DefaultPushHandler;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.core.ScopesHolder;
import io.element.android.libraries.core.TraceFactoryHolder;
import io.sentry.clientreport.NoOpClientReportRecorder;

import java.util.List;

import io.element.android.libraries.di.merged.Dispatcher;

import io.element.android.libraries.di.merged.ByteString;

/**
 * Holds nothing of its own; it serves as the enclosing name for the node factory Impl nested in
 * it.
 */
public final class LabsNodeAssistedFactory {
/**
 * One implementation covers many screens: a separate Impl instance per screen is expected, each
 * with a fixed id and the delegate that matches that id.
 */
public static final class Impl implements AssistedNodeFactory {
    /**
     * Its runtime type varies with id, for example an OptionsHolder for id 2, a PollRepository for
     * ids 11 and 24, or a CreatePollNode.MetroFactory for id 4, so it is declared as Object and
     * cast inside create.
     */
    public final Object delegateFactory;
    // Selects which node this shared factory creates.
    public final int id;

    /**
     * Takes the id first and the delegate second, and checks neither, so a wrong pairing passes
     * construction and fails only when create is called.
     */
    public Impl(
            int i,
            Object obj
    ) {
        // The id is fixed here for the lifetime of this factory, so a given Impl always builds the
        // same kind of node.
        this.id = i;
        this.delegateFactory = obj;
    }

    /**
     * Returns a freshly built node on each call. A cast or provider failure inside a branch
     * propagates to the caller, and no node is returned.
     */
    @Override
    public final Node create(
            BuildContext context,
            List list
    ) {
        // Both fields are final, so copying them into locals does not change the result; the
        // branches below read only these locals.
        int id = this.id;
        Object delegateFactory = this.delegateFactory;
        // Every listed branch returns, so no case falls through into the next. Ids 0 to 28 each
        // have their own branch.
        switch (id) {
            // Ids 0, 8, 16, 19 and 28 all read sentryStackTraceFactory of a TraceFactoryHolder,
            // but cast it to different factory types. The object in that field must be the one
            // this id expects.
            case 0: {
                // The same CommandParser.MetroFactory-to-LogoutPresenter cast also appears in id
                // 7, where it is reached through a ScopesHolder instead. An object stored for that
                // path therefore fits both ids.
                LogoutPresenter presenter =
                        (LogoutPresenter)((CommandParser.MetroFactory)((TraceFactoryHolder)delegateFactory)
                                .sentryStackTraceFactory).invoke();
                return new LabsNode(context, list, presenter);
            }
            // Only the lock screen entry point comes from the delegate; the other six arguments
            // are created fresh here on every call, so two nodes built by this factory share none
            // of them.
            case 1: {
                // The delegate must be a StartChatFlowNode.MetroFactory, and its
                // createRoomEntryPoint slot must yield a DefaultLockScreenEntryPoint, whatever the
                // slot's name suggests.
                DefaultLockScreenEntryPoint lockScreenEntryPoint = ((DefaultLockScreenEntryPoint)((StartChatFlowNode.MetroFactory)delegateFactory)
                        .createRoomEntryPoint.invoke());
                NoOpClientReportRecorder recorder =
                        new NoOpClientReportRecorder();
                ByteString.Companion companion = new ByteString.Companion();
                // The two keys are built from different fixed values and passed in this order.
                // Swapping the key and otherKey variables in the call below would change which
                // value each constructor parameter receives.
                TransactionElement.Key key = new TransactionElement.Key(29);
                TransactionElement.Key otherKey = new TransactionElement.Key(22);
                DefaultOpenSourcesLicensesEntryPoint licensesEntryPoint =
                        new DefaultOpenSourcesLicensesEntryPoint();
                FD fd = new FD(22);
                // The arguments follow PreferencesFlowNode's parameter order: context, plugins,
                // lock screen entry point, recorder, companion, key, other key, licenses entry
                // point, fd.
                return new PreferencesFlowNode(
                        context,
                        list,
                        lockScreenEntryPoint,
                        recorder,
                        companion,
                        key,
                        otherKey,
                        licensesEntryPoint,
                        fd);
            }
            // Ids 2, 6, 9, 20 and the default all read the options field of a
            // OptionsHolder and cast it to different factory types. The object stored in
            // options decides which presenter comes back, so it must match the id it is paired
            // with.
            case 2: {
                Object options = ((OptionsHolder)delegateFactory).options;
                // The options slot must hold a DefaultTestPush.MetroFactory whose invoke returns
                // an AnalyticsSettingsPresenter; that presenter is the node's only dependency.
                return new AnalyticsSettingsNode(
                        context,
                        list,
                        ((AnalyticsSettingsPresenter)((DefaultTestPush.MetroFactory)options)
                                .invoke()));
            }
            case 3: {
                // Here the delegate is a WeakReference, and its delegate field is expected to hold
                // a DefaultAcceptInvite.MetroFactory. Ids 8 and 24 invoke the same factory type,
                // but id 24 casts the result to CreatePollPresenter rather than RootPresenter.
                Object delegate = ((WeakReference)delegateFactory).delegate;
                return new BlockedUsersNode(
                        context,
                        list,
                        ((RootPresenter)((DefaultAcceptInvite.MetroFactory)delegate)
                                .invoke()));
            }
            case 4: {
                // The factory must have been built with exactly two dependencies. Otherwise its
                // constructor leaves both slots null, and the first invoke below throws a
                // NullPointerException.
                CreatePollNode.MetroFactory factory =
                        (CreatePollNode.MetroFactory)delegateFactory;
                // The first slot, presenterFactory, must yield a
                // DeveloperSettingsPresenter.Factory.Impl. That Impl only stores the dependencies
                // it was given.
                DeveloperSettingsPresenter.Factory.Impl presenterFactory =
                        (DeveloperSettingsPresenter.Factory.Impl)factory
                                .presenterFactory.invoke();
                // The second slot is named analyticsService, but here it must yield a
                // NoopExtraDeveloperOptionsRenderer. A provider returning an AnalyticsService
                // would fail this cast.
                NoopExtraDeveloperOptionsRenderer renderer =
                        (NoopExtraDeveloperOptionsRenderer)factory.analyticsService
                                .invoke();
                return new DeveloperSettingsNode(context, list, presenterFactory, renderer);
            }
            case 5: {
                // The roomListService slot must yield the AppDeveloperSettingsPresenter and the
                // coroutineDispatchers slot the renderer; the two invokes run in argument order.
                RoomSelectSearchDataSource.MetroFactory factory =
                        ((RoomSelectSearchDataSource.MetroFactory)delegateFactory);
                return new AppDeveloperSettingsNode(
                        context,
                        list,
                        (AppDeveloperSettingsPresenter)factory.roomListService.invoke(),
                        (NoopExtraDeveloperOptionsRenderer)factory.coroutineDispatchers.invoke());
            }
            case 6: {
                // Reads the same path as the default branch, an OptionsHolder whose options slot
                // holds a DefaultLogoutUseCase.MetroFactory cast to ReportRoomPresenter. One
                // delegate fits both, and only the node type differs.
                Object options = ((OptionsHolder)delegateFactory).options;
                return new LocationSettingsNode(
                        context,
                        list,
                        ((ReportRoomPresenter)((DefaultLogoutUseCase.MetroFactory)options)
                                .invoke()));
            }
            // The delegate here is a ScopesHolder. Its scopes field must hold a
            // CommandParser$MetroFactory whose result is a LogoutPresenter, as in id 0.
            case 7: {
                Object scopes =
                        ((ScopesHolder)delegateFactory).scopes;
                return new MediaSettingsNode(
                        context,
                        list,
                        ((LogoutPresenter)((CommandParser.MetroFactory)scopes)
                                .invoke()));
            }
            case 8: {
                // Same holder and field as ids 0, 16, 19 and 28, but here the field must hold a
                // DefaultAcceptInvite.MetroFactory producing a RootPresenter, as in id 3.
                Object stackTraceFactory = ((TraceFactoryHolder)delegateFactory).sentryStackTraceFactory;
                return new ModerationAndSafetyNode(
                        context,
                        list,
                        ((RootPresenter)((DefaultAcceptInvite.MetroFactory)stackTraceFactory)
                                .invoke()));
            }
            case 9: {
                // The options slot must hold a DefaultPushHandler.MetroFactory whose result is a
                // NotificationSettingsPresenter.
                Object options = ((OptionsHolder)delegateFactory).options;
                return new NotificationSettingsNode(
                        context,
                        list,
                        ((NotificationSettingsPresenter)((DefaultPushHandler.MetroFactory)options)
                                .invoke()));
            }
            case 10: {
                // RoomSelectNode.MetroFactory's presenterFactory slot is also read by id 15, which
                // casts the result to JoinedRustRoom instead, so the provider stored decides which
                // id the delegate can serve.
                EditDefaultNotificationSettingPresenter.Factory.Impl presenterFactory =
                        (EditDefaultNotificationSettingPresenter.Factory.Impl)((RoomSelectNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new EditDefaultNotificationSettingNode(
                        context,
                        list,
                        presenterFactory);
            }
            case 11: {
                // All three of the repository's slots are read. If it was made with the
                // two-argument constructor, timelineMode stays null and the third invoke throws a
                // NullPointerException after the first two have already run.
                PollRepository repository =
                        ((PollRepository)delegateFactory);
                // The room slot must hold a RustMatrixClientFactory.MetroFactory here; id 24 reads
                // the same slot but expects a DefaultAcceptInvite.MetroFactory.
                CallScreenPresenter presenter =
                        (CallScreenPresenter)((RustMatrixClientFactory.MetroFactory)repository
                                .room)
                                .invoke();
                // The defaultTimelineProvider slot is invoked as a plain Provider, and its result
                // must be a DefaultEmojiPickerRenderer for this id, but an AnalyticsService for id
                // 24.
                DefaultEmojiPickerRenderer renderer =
                        (DefaultEmojiPickerRenderer)((Provider)repository.defaultTimelineProvider)
                                .invoke();
                // The timelineMode slot must yield a DefaultDirectLogoutView; it is passed as the
                // last PreferencesRootNode argument.
                DefaultDirectLogoutView logoutView =
                        (DefaultDirectLogoutView)((Provider)repository.timelineMode)
                                .invoke();
                return new PreferencesRootNode(
                        context,
                        list,
                        presenter,
                        renderer,
                        logoutView);
            }
            case 12: {
                // ReportMessageNode.MetroFactory's presenterFactory is shared with id 17, which
                // casts its result to ChangeRolesPresenter.Factory.Impl.
                EditUserProfilePresenter.Factory.Impl presenterFactory =
                        (EditUserProfilePresenter.Factory.Impl)((ReportMessageNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new EditUserProfileNode(context, list, presenterFactory);
            }
            case 13: {
                // The delegate is a FileLock used as a two-slot holder: lockFilename must hold a
                // LoginModePresenter.MetroFactory and lockChannel a Provider.
                FileLock lock = ((FileLock)delegateFactory);
                BugReportPresenter presenter = (BugReportPresenter)((LoginModePresenter.MetroFactory)lock
                        .lockFilename).invoke();
                // Invoked after the presenter, so a failure here happens after the presenter has
                // already been created.
                DefaultBugReporter bugReporter = (DefaultBugReporter)((Provider)lock.lockChannel).invoke();
                return new BugReportNode(
                        context,
                        list,
                        presenter,
                        bugReporter);
            }
            case 14: {
                // The delegate must be a SignedOutNode.MetroFactory whose presenterFactory yields
                // a ReportRoomPresenter.Factory.Impl.
                ReportRoomPresenter.Factory.Impl presenterFactory =
                        (ReportRoomPresenter.Factory.Impl)((SignedOutNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new ReportRoomNode(context, list, presenterFactory);
            }
            case 15: {
                // Same slot as id 10, but the result must be a JoinedRustRoom. That room is the
                // node's only dependency.
                JoinedRustRoom room =
                        (JoinedRustRoom)((RoomSelectNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new RolesAndPermissionsFlowNode(context, list, room);
            }
            case 16: {
                // A fourth reader of sentryStackTraceFactory; here it must hold a
                // SendQueues.MetroFactory whose result is a FileViewerPresenter.
                FileViewerPresenter presenter =
                        (FileViewerPresenter)((SendQueues.MetroFactory)((TraceFactoryHolder)delegateFactory)
                                .sentryStackTraceFactory).invoke();
                return new ChangeRoomPermissionsNode(context, list, presenter);
            }
            case 17: {
                // The presenterFactory slot must yield a ChangeRolesPresenter.Factory.Impl for
                // this id.
                ChangeRolesPresenter.Factory.Impl presenterFactory =
                        (ChangeRolesPresenter.Factory.Impl)((ReportMessageNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new ChangeRolesNode(context, list, presenterFactory);
            }
            case 18: {
                // The delegate must be a PinUnlockNode.MetroFactory, and its presenterFactory slot
                // must yield a DefaultRoomGraphFactory.
                DefaultRoomGraphFactory roomGraphFactory =
                        (DefaultRoomGraphFactory)((PinUnlockNode.MetroFactory)delegateFactory)
                                .presenterFactory.invoke();
                return new ChangeRoomMemberRolesRootNode(context, list, roomGraphFactory);
            }
            case 19: {
                // LogoutPresenter again, like ids 0 and 7, but produced by a
                // MatrixSessionCache.MetroFactory stored in sentryStackTraceFactory.
                LogoutPresenter presenter =
                        (LogoutPresenter)((MatrixSessionCache.MetroFactory)((TraceFactoryHolder)delegateFactory)
                                .sentryStackTraceFactory).invoke();
                return new RolesAndPermissionsNode(context, list, presenter);
            }
            case 20: {
                // The options slot must hold a DefaultAudioFocus.MetroFactory whose result is a
                // DefaultForgetRoom.
                Object options = ((OptionsHolder)delegateFactory).options;
                return new RoomAliasResolverNode(
                        context,
                        list,
                        ((DefaultForgetRoom)((DefaultAudioFocus.MetroFactory)options)
                                .invoke()));
            }
            case 21: {
                // The delegate supplies eleven providers; the poll history and media gallery entry
                // points are not taken from it.
                RoomDetailsFlowNode.MetroFactory factory =
                        ((RoomDetailsFlowNode.MetroFactory)delegateFactory);
                // Created directly on each call, not obtained through the delegate.
                DefaultPollHistoryEntryPoint pollHistoryEntryPoint =
                        new DefaultPollHistoryEntryPoint();
                // The providers are invoked one by one in the order written. If one throws, the
                // ones before it have already run, and no node is built.
                DefaultElementCallEntryPoint elementCallEntryPoint =
                        (DefaultElementCallEntryPoint)factory.elementCallEntryPoint.invoke();
                JoinedRustRoom room = (JoinedRustRoom)factory.room.invoke();
                AnalyticsService analyticsService = (AnalyticsService)factory.analyticsService.invoke();
                DefaultMessagesEntryPoint messagesEntryPoint =
                        (DefaultMessagesEntryPoint)factory.messagesEntryPoint.invoke();
                DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint =
                        (DefaultKnockRequestsListEntryPoint)factory.knockRequestsListEntryPoint.invoke();
                DefaultMediaViewerEntryPoint mediaViewerEntryPoint =
                        (DefaultMediaViewerEntryPoint)factory.mediaViewerEntryPoint.invoke();
                // Like the poll history entry point, this one is created new on every call rather
                // than drawn from the delegate.
                DefaultMediaGalleryEntryPoint mediaGalleryEntryPoint = new DefaultMediaGalleryEntryPoint();
                DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint =
                        (DefaultOutgoingVerificationEntryPoint)factory.outgoingVerificationEntryPoint.invoke();
                DefaultReportRoomEntryPoint reportRoomEntryPoint =
                        (DefaultReportRoomEntryPoint)factory.reportRoomEntryPoint.invoke();
                DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint =
                        (DefaultChangeRoomMemberRolesEntyPoint)factory.changeRoomMemberRolesEntryPoint.invoke();
                DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint =
                        (DefaultRolesAndPermissionsEntryPoint)factory.rolesAndPermissionsEntryPoint.invoke();
                DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint =
                        (DefaultSecurityAndPrivacyEntryPoint)factory.securityAndPrivacyEntryPoint.invoke();
                DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint =
                        (DefaultRoomDetailsEditEntryPoint)factory.roomDetailsEditEntryPoint.invoke();
                // Sixteen arguments are passed in this order. The two entry points created above
                // sit third and tenth, between the provider results.
                return new RoomDetailsFlowNode(
                        context,
                        list,
                        pollHistoryEntryPoint,
                        elementCallEntryPoint,
                        room,
                        analyticsService,
                        messagesEntryPoint,
                        knockRequestsListEntryPoint,
                        mediaViewerEntryPoint,
                        mediaGalleryEntryPoint,
                        outgoingVerificationEntryPoint,
                        reportRoomEntryPoint,
                        changeRoomMemberRolesEntryPoint,
                        rolesAndPermissionsEntryPoint,
                        securityAndPrivacyEntryPoint,
                        roomDetailsEditEntryPoint);
            }
            case 22: {
                // Four slots are read: presenter factory, room, analytics service and leave-room
                // renderer. Any null slot stops the build with a NullPointerException.
                RoomDetailsNode.MetroFactory factory = ((RoomDetailsNode.MetroFactory)delegateFactory);
                RoomDetailsPresenter.Factory.Impl presenterFactory =
                        (RoomDetailsPresenter.Factory.Impl)factory.presenterFactory.invoke();
                BaseRoom room = (BaseRoom)factory.room.invoke();
                AnalyticsService analyticsService = (AnalyticsService)factory.analyticsService.invoke();
                // The leave-room renderer is read last and passed as the final constructor
                // argument.
                InternalLeaveRoomRenderer leaveRoomRenderer =
                        (InternalLeaveRoomRenderer)factory.leaveRoomRenderer.invoke();
                return new RoomDetailsNode(
                        context,
                        list,
                        presenterFactory,
                        room,
                        analyticsService,
                        leaveRoomRenderer);
            }
            case 23: {
                // The delegate is a Dispatcher used as a holder of four slots. Three of them are
                // cast to Provider.
                Dispatcher dispatcher = ((Dispatcher)delegateFactory);
                AnalyticsService analyticsService =
                        (AnalyticsService)((Provider)dispatcher.executorServiceOrNull).invoke();
                DefaultInvitePeopleRenderer invitePeopleRenderer =
                        (DefaultInvitePeopleRenderer)((Provider)dispatcher.readyAsyncCalls).invoke();
                // Unlike the other three slots, runningAsyncCalls is cast to InstanceFactory, so a
                // plain Provider stored there fails this cast.
                JoinedRustRoom room =
                        (JoinedRustRoom)((InstanceFactory)dispatcher.runningAsyncCalls).invoke();
                DefaultInvitePeoplePresenter.Factory.Impl presenterFactory =
                        (DefaultInvitePeoplePresenter.Factory.Impl)((Provider)dispatcher
                                .runningSyncCalls).invoke();
                return new RoomInviteMembersNode(
                        context,
                        list,
                        analyticsService,
                        invitePeopleRenderer,
                        room,
                        presenterFactory);
            }
            case 24: {
                // Same holder type as id 11, with the same requirement that all three slots be
                // set.
                PollRepository repository =
                        ((PollRepository)delegateFactory);
                // The room slot here must hold a DefaultAcceptInvite.MetroFactory producing a
                // CreatePollPresenter. That presenter stores the dependencies it received.
                CreatePollPresenter presenter =
                        (CreatePollPresenter)((DefaultAcceptInvite.MetroFactory)repository
                                .room)
                                .invoke();
                AnalyticsService analyticsService =
                        (AnalyticsService)((Provider)repository.defaultTimelineProvider).invoke();
                DefaultRoomMemberModerationRenderer moderationRenderer =
                        (DefaultRoomMemberModerationRenderer)((Provider)repository.timelineMode)
                                .invoke();
                return new RoomMemberListNode(
                        context,
                        list,
                        presenter,
                        analyticsService,
                        moderationRenderer);
            }
            case 25: {
                // Three slots are read: analytics service, permalink builder and presenter
                // factory, in that order. The node receives them in the same order.
                UserProfileNode.MetroFactory factory =
                        ((UserProfileNode.MetroFactory)delegateFactory);
                AnalyticsService analyticsService = (AnalyticsService)factory.analyticsService.invoke();
                PermalinkBuilder permalinkBuilder = (PermalinkBuilder)factory.permalinkBuilder.invoke();
                RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 presenterFactory =
                        (RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1)factory
                                .presenterFactory.invoke();
                return new RoomMemberDetailsNode(
                        context,
                        list,
                        analyticsService,
                        permalinkBuilder,
                        presenterFactory);
            }
            case 26: {
                // The delegate must be a ShareNode.MetroFactory with two slots.
                ShareNode.MetroFactory factory = ((ShareNode.MetroFactory)delegateFactory);
                RoomNotificationSettingsPresenter.Factory.Impl presenterFactory =
                        (RoomNotificationSettingsPresenter.Factory.Impl)factory.presenterFactory.invoke();
                // The slot named roomSelectEntryPoint must yield an AnalyticsService here.
                AnalyticsService analyticsService = (AnalyticsService)factory.roomSelectEntryPoint.invoke();
                return new RoomNotificationSettingsNode(
                        context,
                        list,
                        presenterFactory,
                        analyticsService);
            }
            case 27: {
                // The delegate is an AndroidSvg used as a holder: svg must hold a
                // RoomDetailsEditPresenter.MetroFactory and renderOptions a Provider.
                AndroidSvg svg = ((AndroidSvg)delegateFactory);
                RoomDetailsEditPresenter presenter =
                        (RoomDetailsEditPresenter)((RoomDetailsEditPresenter.MetroFactory)svg
                                .svg).invoke();
                // The AnalyticsService is invoked after the presenter and becomes the node's last
                // argument.
                AnalyticsService analyticsService = (AnalyticsService)((Provider)svg.renderOptions).invoke();
                return new RoomDetailsEditNode(
                        context,
                        list,
                        presenter,
                        analyticsService);
            }
            case 28: {
                // The fifth reader of sentryStackTraceFactory; it must hold a
                // RetrofitFactory.MetroFactory whose result is a ReportRoomPresenter.
                Object stackTraceFactory = ((TraceFactoryHolder)delegateFactory).sentryStackTraceFactory;
                return new RoomDirectoryNode(
                        context,
                        list,
                        ((ReportRoomPresenter)((RetrofitFactory.MetroFactory)stackTraceFactory)
                                .invoke()));
            }
            // Reached by id 29 and by every other value not listed above, including negative ones.
            // The delegate must then be an OptionsHolder whose options holds a
            // DefaultLogoutUseCase$MetroFactory, or the cast fails.
            default: {
                // For example, new Impl(29, holder) and new Impl(6, holder) accept the same
                // holder. The first builds a SecureBackupDisableNode, the second a
                // LocationSettingsNode.
                Object options = ((OptionsHolder)delegateFactory).options;
                // The ReportRoomPresenter is the node's single dependency after the context and
                // plugin list.
                return new SecureBackupDisableNode(
                        context,
                        list,
                        ((ReportRoomPresenter)((DefaultLogoutUseCase.MetroFactory)options)
                                .invoke()));
            }
        }
    }
}
}
