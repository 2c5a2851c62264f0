/*
 * Builds one of thirty screen or flow nodes on demand, chosen by the integer id an Impl was
 * constructed with. Each Impl pairs that id with a single delegate object. create casts the
 * delegate to the type its case expects, invokes providers read from its fields, null-checks most
 * of the results, and passes them with the build context and plugin list to the node's
 * constructor. Nothing is cached: every create call invokes the providers again and returns a new
 * node. The id and delegate must match when the Impl is constructed, because nothing checks them
 * until create runs.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import androidx.lifecycle.WeakReference;
import androidx.room.concurrent.FileLock;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.memory.MemoryCacheService;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import com.brimelio.logs.BrimeLioLogsConfig;

import dev.chrisbanes.haze.Pool;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesPresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter;
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesPresenter;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.share.impl.DefaultShareIntentHandler;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.DefaultAnalyticsService;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.di.merged.RequestDetails;
import io.element.android.libraries.core.KindToken;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state of its own; its only member is the nested Impl.
 */
public final class LogoutNodeAssistedFactory {
/**
 * Callers see only the AssistedNodeFactory interface, so which node comes back depends wholly on
 * the id and delegate fixed at construction.
 */
public static final class Impl implements AssistedNodeFactory {
    /**
     * Selects the branch in create. Values 0 to 28 each pick a specific node; every other value,
     * including negatives, falls to the default branch. It is final, so it cannot change after
     * construction.
     */
    public final int $r8$classId;
    /**
     * Typed as Object because its real type depends on the id. In some cases it is a MetroFactory;
     * in others it is a wrapper such as OptionsHolder, Pool, WeakReference or MemoryCacheService
     * whose field holds the factory. A delegate that does not match the id throws
     * ClassCastException from create, not from the constructor.
     */
    public final Object delegateFactory;

    /**
     * Stores both values as given, without checks. A wrong delegate for the id is only found when
     * create runs. A null delegate gives NullPointerException at the first field read, since every
     * branch reads a field of it.
     */
    public Impl(int i, Object obj) {
        this.$r8$classId = i;
        this.delegateFactory = obj;
    }

    /**
     * Returns a fresh node on each call. In every branch, buildContext is the first constructor
     * argument and the plugin list is passed through untouched as the second.
     */
    @Override // io.element.android.libraries.architecture.AssistedNodeFactory
    public final Node create(BuildContext buildContext, List list) {
        // Example: an Impl built with id 21 and a MessagesNode.MetroFactory reaches case 21 and
        // returns a MessagesNode. Built with id 29, it takes the default branch and returns a
        // PollHistoryNode.
        switch (this.$r8$classId) {
            case 0:
                // Calling getClass on a null reference throws NullPointerException. Every branch
                // starts this way so that a null buildContext is rejected before any provider is
                // invoked.
                buildContext.getClass();
                // This is two casts deep: delegateFactory must be an OptionsHolder whose
                // options field holds a MatrixSessionCache$MetroFactory. Cases 10 and 17 use the
                // same wrapper type but expect a different type in options, so one delegate
                // instance cannot serve all three ids.
                LogoutPresenter logoutPresenter = (LogoutPresenter) ((MatrixSessionCache.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
                // The presenter reaches the LogoutNode constructor without a null check, unlike
                // the dependencies in branches such as 1 and 3.
                return new LogoutNode(buildContext, list, logoutPresenter);
            case 1:
                buildContext.getClass();
                // Reads createRoomEntryPoint from a StartChatFlowNode.MetroFactory and expects a
                // DefaultPinCodeManager. Case 16 reads the same field of the same factory type but
                // casts the result to BuildMeta.
                DefaultPinCodeManager defaultPinCodeManager = (DefaultPinCodeManager) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
                // Null check: a null manager fails here with NullPointerException rather than
                // inside the node.
                defaultPinCodeManager.getClass();
                return new LockScreenSettingsFlowNode(buildContext, list, defaultPinCodeManager);
            case 2:
                buildContext.getClass();
                // Two casts deep: the delegate is a MemoryCacheService whose imageLoader field
                // holds a RootNavStateFlowFactory.MetroFactory, and that factory's result is taken
                // as a RootPresenter. Case 2 is the only branch with this wrapper as its delegate.
                // The presenter is passed unchecked.
                RootPresenter rootPresenter = (RootPresenter) ((RootNavStateFlowFactory.MetroFactory) ((MemoryCacheService) this.delegateFactory).imageLoader).invoke();
                return new LockScreenSettingsNode(buildContext, list, rootPresenter);
            case 3:
                buildContext.getClass();
                NotLoggedInFlowNode.MetroFactory notLoggedInFlowNode$MetroFactory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
                // Both dependencies come from one factory, in this order: imageLoaderHolder yields
                // the pin code manager, then analyticsColdStartWatcher yields the biometric
                // manager.
                DefaultPinCodeManager defaultPinCodeManager2 = (DefaultPinCodeManager) notLoggedInFlowNode$MetroFactory.imageLoaderHolder.invoke();
                DefaultBiometricAuthenticatorManager defaultBiometricAuthenticatorManager = (DefaultBiometricAuthenticatorManager) notLoggedInFlowNode$MetroFactory.analyticsColdStartWatcher.invoke();
                // Both checks run only after both providers have been invoked. The second provider
                // is still called even when the first returned null.
                defaultPinCodeManager2.getClass();
                defaultBiometricAuthenticatorManager.getClass();
                return new LockScreenSetupFlowNode(buildContext, list, defaultPinCodeManager2, defaultBiometricAuthenticatorManager);
            case 4:
                buildContext.getClass();
                // The delegate is a WeakReference whose delegate field holds a
                // DefaultLogoutUseCase.MetroFactory, and the result is not null-checked. Cases 18,
                // 26 and the default branch share the WeakReference wrapper. Case 18 even reads
                // the same factory type but casts its result to RootPresenter, while 26 and the
                // default branch expect other factory types inside.
                ReportRoomPresenter reportRoomPresenter = (ReportRoomPresenter) ((DefaultLogoutUseCase.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
                return new SetupBiometricNode(buildContext, list, reportRoomPresenter);
            case 5:
                buildContext.getClass();
                // Reads through a Pool wrapper's pool field, as cases 9, 12 and 19 also do. Each
                // of those expects a different factory type in that field, and none of them
                // null-checks the presenter.
                LogoutPresenter logoutPresenter2 = (LogoutPresenter) ((DefaultAnalyticsService.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
                return new SetupPinNode(buildContext, list, logoutPresenter2);
            case 6:
                buildContext.getClass();
                // Passes a presenter Factory.Impl rather than a presenter, as several later cases
                // also do. Only the factory object is null-checked.
                PinUnlockPresenter.Factory.Impl pinUnlockPresenter$Factory$Impl = (PinUnlockPresenter.Factory.Impl) ((PinUnlockNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                pinUnlockPresenter$Factory$Impl.getClass();
                return new PinUnlockNode(buildContext, list, pinUnlockPresenter$Factory$Impl);
            case 7:
                buildContext.getClass();
                // A ComponentRegistry.Builder serves as the holder here. Its interceptors,
                // mappers, keyers, lazyFetcherFactories and lazyDecoderFactories fields are each
                // cast to Provider and invoked, in that order, to get the five dependencies.
                ComponentRegistry.Builder componentRegistry$Builder = (ComponentRegistry.Builder) this.delegateFactory;
                AccountProviderDataSource accountProviderDataSource2 = (AccountProviderDataSource) ((Provider) componentRegistry$Builder.interceptors).invoke();
                DefaultOAuthActionFlow defaultOAuthActionFlow2 = (DefaultOAuthActionFlow) ((Provider) componentRegistry$Builder.mappers).invoke();
                CoroutineScope coroutineScope2 = (CoroutineScope) ((Provider) componentRegistry$Builder.keyers).invoke();
                DefaultElementClassicConnection defaultElementClassicConnection2 = (DefaultElementClassicConnection) ((Provider) componentRegistry$Builder.lazyFetcherFactories).invoke();
                DefaultPreferencesEntryPoint defaultPreferencesEntryPoint = (DefaultPreferencesEntryPoint) ((Provider) componentRegistry$Builder.lazyDecoderFactories).invoke();
                // All five null checks follow all five invocations. The first null found, in
                // argument order, throws NullPointerException before LoginFlowNode is built.
                accountProviderDataSource2.getClass();
                defaultOAuthActionFlow2.getClass();
                coroutineScope2.getClass();
                defaultElementClassicConnection2.getClass();
                defaultPreferencesEntryPoint.getClass();
                return new LoginFlowNode(buildContext, list, accountProviderDataSource2, defaultOAuthActionFlow2, coroutineScope2, defaultElementClassicConnection2, defaultPreferencesEntryPoint);
            case 8:
                buildContext.getClass();
                ShareNode.MetroFactory shareNode$MetroFactory = (ShareNode.MetroFactory) this.delegateFactory;
                // presenterFactory yields a value kept as a plain Object, so it is handed to
                // QrCodeLoginFlowNode without a cast. Only whether it is null is checked below.
                Object appGraph$Impl = shareNode$MetroFactory.presenterFactory.invoke();
                CoroutineDispatchers coroutineDispatchers2 = (CoroutineDispatchers) shareNode$MetroFactory.roomSelectEntryPoint.invoke();
                appGraph$Impl.getClass();
                coroutineDispatchers2.getClass();
                return new QrCodeLoginFlowNode(buildContext, list, appGraph$Impl, coroutineDispatchers2);
            case 9:
                buildContext.getClass();
                // Uses the same DefaultLogoutUseCase.MetroFactory type as cases 4, 10 and 18, but
                // reached through a Pool rather than a WeakReference or OptionsHolder. Its result
                // is taken as an AnalyticsSettingsPresenter and passed unchecked.
                AnalyticsSettingsPresenter analyticsSettingsPresenter = (AnalyticsSettingsPresenter) ((DefaultLogoutUseCase.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
                return new ChooseAccountProviderNode(buildContext, list, analyticsSettingsPresenter);
            case 10:
                buildContext.getClass();
                // Here the options field must hold a DefaultLogoutUseCase.MetroFactory. Its result
                // is cast to FileLock and reaches ClassicFlowNode without a null check.
                FileLock fileLock = (FileLock) ((DefaultLogoutUseCase.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
                return new ClassicFlowNode(buildContext, list, fileLock);
            case 11:
                buildContext.getClass();
                // Reads presenterFactory from a RoomSelectNode.MetroFactory. Case 15 reads the
                // same field of the same factory type but expects an
                // OnBoardingPresenter.Factory.Impl instead.
                LoginWithClassicPresenter.Factory.Impl loginWithClassicPresenter$Factory$Impl = (LoginWithClassicPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                loginWithClassicPresenter$Factory$Impl.getClass();
                return new LoginWithClassicNode(buildContext, list, loginWithClassicPresenter$Factory$Impl);
            case 12:
                buildContext.getClass();
                // Reads through a Pool holding a DefaultMigrationStore.MetroFactory. The presenter
                // goes to MissingKeyBackupNode without a null check.
                LeaveSpacePresenter leaveSpacePresenter = (LeaveSpacePresenter) ((DefaultMigrationStore.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
                return new MissingKeyBackupNode(buildContext, list, leaveSpacePresenter);
            case 13:
                buildContext.getClass();
                // ReportMessageNode.MetroFactory is also the delegate type of case 24. Both read
                // presenterFactory but cast to different Factory.Impl types:
                // ConfirmAccountProviderPresenter here, ReportMessagePresenter there.
                ConfirmAccountProviderPresenter.Factory.Impl confirmAccountProviderPresenter$Factory$Impl = (ConfirmAccountProviderPresenter.Factory.Impl) ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                confirmAccountProviderPresenter$Factory$Impl.getClass();
                return new ConfirmAccountProviderNode(buildContext, list, confirmAccountProviderPresenter$Factory$Impl);
            case 14:
                buildContext.getClass();
                // The delegate is a SignedOutNode.MetroFactory, used by this case alone. Its
                // presenterFactory must yield the LoginPasswordPresenter factory.
                LoginPasswordPresenter.Factory.Impl loginPasswordPresenter$Factory$Impl = (LoginPasswordPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                loginPasswordPresenter$Factory$Impl.getClass();
                return new LoginPasswordNode(buildContext, list, loginPasswordPresenter$Factory$Impl);
            case 15:
                buildContext.getClass();
                // Same source as case 11. The cast alone decides which factory type the shared
                // field must hold for this Impl.
                OnBoardingPresenter.Factory.Impl onBoardingPresenter$Factory$Impl = (OnBoardingPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                onBoardingPresenter$Factory$Impl.getClass();
                return new OnBoardingNode(buildContext, list, onBoardingPresenter$Factory$Impl);
            case 16:
                buildContext.getClass();
                // Same field as case 1, createRoomEntryPoint, now taken as a BuildMeta and
                // null-checked before QrCodeErrorNode is built.
                BuildMeta buildMeta = (BuildMeta) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
                buildMeta.getClass();
                return new QrCodeErrorNode(buildContext, list, buildMeta);
            case 17:
                buildContext.getClass();
                // The presenter reaches QrCodeIntroNode unchecked.
                LogoutPresenter logoutPresenter3 = (LogoutPresenter) ((SendQueues.MetroFactory) ((OptionsHolder) this.delegateFactory).options).invoke();
                return new QrCodeIntroNode(buildContext, list, logoutPresenter3);
            case 18:
                buildContext.getClass();
                // Shares both the WeakReference wrapper and the DefaultLogoutUseCase.MetroFactory
                // type with case 4. Only the cast of the result differs: RootPresenter here.
                RootPresenter rootPresenter2 = (RootPresenter) ((DefaultLogoutUseCase.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
                return new QrCodeScanNode(buildContext, list, rootPresenter2);
            case 19:
                buildContext.getClass();
                // Reads through a Pool holding a DefaultAudioFocus.MetroFactory. Case 20 also
                // invokes a DefaultAudioFocus.MetroFactory, but as a field of its own factory, and
                // takes the result as a DefaultShareIntentHandler.
                AccountDeactivationPresenter accountDeactivationPresenter = (AccountDeactivationPresenter) ((DefaultAudioFocus.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
                return new AccountDeactivationNode(buildContext, list, accountDeactivationPresenter);
            case 20:
                buildContext.getClass();
                // This branch gathers twenty-one values for MessagesFlowNode. Nineteen are read
                // from fields of one MessagesFlowNode.MetroFactory and two are created here. Most
                // fields are cast to Provider; room is cast to InstanceFactory, and
                // mentionSpanUpdater and hasVulkanSupport are cast to other MetroFactory types.
                MessagesFlowNode.MetroFactory messagesFlowNode$MetroFactory = (MessagesFlowNode.MetroFactory) this.delegateFactory;
                RustRoomListService rustRoomListService = (RustRoomListService) ((Provider) messagesFlowNode$MetroFactory.roomListService).invoke();
                // Unwraps the session's UserId to its string value. A null UserId from the
                // provider throws NullPointerException on this field read, before the later check
                // on str.
                String str = ((UserId) ((Provider) messagesFlowNode$MetroFactory.sessionId).invoke()).value;
                // These two values are created on every call with fixed constructor arguments
                // instead of coming from the factory. Each MessagesFlowNode therefore gets its own
                // instances.
                KindToken loadClass = new KindToken(21);
                BrimeLioLogsConfig brimeLioLogsConfig = new BrimeLioLogsConfig(22);
                DefaultCreatePollEntryPoint defaultCreatePollEntryPoint = (DefaultCreatePollEntryPoint) ((Provider) messagesFlowNode$MetroFactory.createPollEntryPoint).invoke();
                DefaultElementCallEntryPoint defaultElementCallEntryPoint = (DefaultElementCallEntryPoint) ((Provider) messagesFlowNode$MetroFactory.elementCallEntryPoint).invoke();
                DefaultMediaViewerEntryPoint defaultMediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((Provider) messagesFlowNode$MetroFactory.mediaViewerEntryPoint).invoke();
                DefaultForwardEntryPoint defaultForwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) messagesFlowNode$MetroFactory.forwardEntryPoint).invoke();
                AnalyticsService analyticsService2 = (AnalyticsService) ((Provider) messagesFlowNode$MetroFactory.analyticsService).invoke();
                DefaultLocationService defaultLocationService = (DefaultLocationService) ((Provider) messagesFlowNode$MetroFactory.locationService).invoke();
                BaseRoom baseRoom = (BaseRoom) ((InstanceFactory) messagesFlowNode$MetroFactory.room).invoke();
                RoomMemberProfilesCache roomMemberProfilesCache2 = (RoomMemberProfilesCache) ((Provider) messagesFlowNode$MetroFactory.roomMemberProfilesCache).invoke();
                RoomNamesCache roomNamesCache2 = (RoomNamesCache) ((Provider) messagesFlowNode$MetroFactory.roomNamesCache).invoke();
                // mentionSpanUpdater2 and, further down, defaultShareIntentHandler are left out of
                // the null checks. A null from either provider reaches the MessagesFlowNode
                // constructor.
                MentionSpanUpdater mentionSpanUpdater2 = (MentionSpanUpdater) ((LoginModePresenter.MetroFactory) messagesFlowNode$MetroFactory.mentionSpanUpdater).invoke();
                MentionSpanTheme mentionSpanTheme2 = (MentionSpanTheme) ((Provider) messagesFlowNode$MetroFactory.mentionSpanTheme).invoke();
                DefaultPinnedEventsTimelineProvider defaultPinnedEventsTimelineProvider = (DefaultPinnedEventsTimelineProvider) ((Provider) messagesFlowNode$MetroFactory.pinnedEventsTimelineProvider).invoke();
                TimelineController timelineController2 = (TimelineController) ((Provider) messagesFlowNode$MetroFactory.timelineController).invoke();
                DefaultKnockRequestsListEntryPoint defaultKnockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) ((Provider) messagesFlowNode$MetroFactory.knockRequestsListEntryPoint).invoke();
                DefaultDateFormatter defaultDateFormatter = (DefaultDateFormatter) ((Provider) messagesFlowNode$MetroFactory.dateFormatter).invoke();
                CoroutineDispatchers coroutineDispatchers3 = (CoroutineDispatchers) ((Provider) messagesFlowNode$MetroFactory.coroutineDispatchers).invoke();
                DefaultShareIntentHandler defaultShareIntentHandler = (DefaultShareIntentHandler) ((DefaultAudioFocus.MetroFactory) messagesFlowNode$MetroFactory.hasVulkanSupport).invoke();
                // Seventeen null checks, one for each provided value except the two noted above.
                // The two values created with new need none.
                rustRoomListService.getClass();
                str.getClass();
                defaultCreatePollEntryPoint.getClass();
                defaultElementCallEntryPoint.getClass();
                defaultMediaViewerEntryPoint.getClass();
                defaultForwardEntryPoint.getClass();
                analyticsService2.getClass();
                defaultLocationService.getClass();
                baseRoom.getClass();
                roomMemberProfilesCache2.getClass();
                roomNamesCache2.getClass();
                mentionSpanTheme2.getClass();
                defaultPinnedEventsTimelineProvider.getClass();
                timelineController2.getClass();
                defaultKnockRequestsListEntryPoint.getClass();
                defaultDateFormatter.getClass();
                coroutineDispatchers3.getClass();
                return new MessagesFlowNode(buildContext, list, rustRoomListService, str, loadClass, brimeLioLogsConfig, defaultCreatePollEntryPoint, defaultElementCallEntryPoint, defaultMediaViewerEntryPoint, defaultForwardEntryPoint, analyticsService2, defaultLocationService, baseRoom, roomMemberProfilesCache2, roomNamesCache2, mentionSpanUpdater2, mentionSpanTheme2, defaultPinnedEventsTimelineProvider, timelineController2, defaultKnockRequestsListEntryPoint, defaultDateFormatter, coroutineDispatchers3, defaultShareIntentHandler);
            case 21:
                buildContext.getClass();
                // All sixteen dependencies come from one MessagesNode.MetroFactory. Unlike case
                // 20, its fields are invoked directly. The exceptions are room, cast to
                // InstanceFactory, and knockRequestsBannerRenderer, cast to a
                // DefaultTestPush.MetroFactory.
                MessagesNode.MetroFactory messagesNode$MetroFactory = (MessagesNode.MetroFactory) this.delegateFactory;
                Context context3 = (Context) messagesNode$MetroFactory.context.invoke();
                CoroutineScope coroutineScope3 = (CoroutineScope) messagesNode$MetroFactory.sessionCoroutineScope.invoke();
                // The room is taken as a JoinedRustRoom here, while case 20 takes its room as a
                // BaseRoom.
                JoinedRustRoom joinedRustRoom2 = (JoinedRustRoom) ((InstanceFactory) messagesNode$MetroFactory.room).invoke();
                AnalyticsService analyticsService3 = (AnalyticsService) messagesNode$MetroFactory.analyticsService.invoke();
                MessageComposerPresenter.Factory.Impl messageComposerPresenter$Factory$Impl = (MessageComposerPresenter.Factory.Impl) messagesNode$MetroFactory.messageComposerPresenterFactory.invoke();
                TimelinePresenter.Factory.Impl timelinePresenter$Factory$Impl = (TimelinePresenter.Factory.Impl) messagesNode$MetroFactory.timelinePresenterFactory.invoke();
                MessagesPresenter.Factory.Impl messagesPresenter$Factory$Impl = (MessagesPresenter.Factory.Impl) messagesNode$MetroFactory.presenterFactory.invoke();
                DefaultActionListPresenter.Factory.Impl defaultActionListPresenter$Factory$Impl = (DefaultActionListPresenter.Factory.Impl) messagesNode$MetroFactory.actionListPresenterFactory.invoke();
                TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) messagesNode$MetroFactory.timelineItemPresenterFactories.invoke();
                MediaPlayer mediaPlayer = (MediaPlayer) messagesNode$MetroFactory.mediaPlayer.invoke();
                DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) messagesNode$MetroFactory.permalinkParser.invoke();
                // The knockRequestsBannerRenderer field yields a MemoryCacheService. It is the
                // only one of the sixteen values not null-checked below.
                MemoryCacheService memoryCacheService = (MemoryCacheService) ((DefaultTestPush.MetroFactory) messagesNode$MetroFactory.knockRequestsBannerRenderer).invoke();
                DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) messagesNode$MetroFactory.roomMemberModerationRenderer.invoke();
                EventContentValidationCache eventContentValidationCache = (EventContentValidationCache) messagesNode$MetroFactory.eventContentValidationCache.invoke();
                DefaultEmojiPickerRenderer defaultEmojiPickerRenderer = (DefaultEmojiPickerRenderer) messagesNode$MetroFactory.emojiPickerRenderer.invoke();
                CoroutineDispatchers coroutineDispatchers4 = (CoroutineDispatchers) messagesNode$MetroFactory.dispatchers.invoke();
                // Fifteen checks, run only after all sixteen providers have been invoked.
                context3.getClass();
                coroutineScope3.getClass();
                joinedRustRoom2.getClass();
                analyticsService3.getClass();
                messageComposerPresenter$Factory$Impl.getClass();
                timelinePresenter$Factory$Impl.getClass();
                messagesPresenter$Factory$Impl.getClass();
                defaultActionListPresenter$Factory$Impl.getClass();
                timelineItemPresenterFactories.getClass();
                mediaPlayer.getClass();
                defaultPermalinkParser.getClass();
                defaultRoomMemberModerationRenderer.getClass();
                eventContentValidationCache.getClass();
                defaultEmojiPickerRenderer.getClass();
                coroutineDispatchers4.getClass();
                return new MessagesNode(buildContext, list, context3, coroutineScope3, joinedRustRoom2, analyticsService3, messageComposerPresenter$Factory$Impl, timelinePresenter$Factory$Impl, messagesPresenter$Factory$Impl, defaultActionListPresenter$Factory$Impl, timelineItemPresenterFactories, mediaPlayer, defaultPermalinkParser, memoryCacheService, defaultRoomMemberModerationRenderer, eventContentValidationCache, defaultEmojiPickerRenderer, coroutineDispatchers4);
            case 22:
                buildContext.getClass();
                // An ImageLoader.Builder serves as the holder. Its application, defaults,
                // componentRegistry and extras fields each supply one dependency, through
                // InstanceFactory, DefaultScreenTracker.MetroFactory and Provider casts.
                ImageLoader.Builder imageLoader$Builder = (ImageLoader.Builder) this.delegateFactory;
                AttachmentsPreviewPresenter.Factory.Impl attachmentsPreviewPresenter$Factory$Impl = (AttachmentsPreviewPresenter.Factory.Impl) ((InstanceFactory) imageLoader$Builder.application).invoke();
                // requestDetails is the one value in this branch passed without a null check.
                RequestDetails requestDetails = (RequestDetails) ((DefaultScreenTracker.MetroFactory) imageLoader$Builder.defaults).invoke();
                // As in case 20, the session UserId is unwrapped to its string, and a null UserId
                // throws on the value read.
                String str2 = ((UserId) ((Provider) imageLoader$Builder.componentRegistry).invoke()).value;
                DefaultEnterpriseService defaultEnterpriseService = (DefaultEnterpriseService) ((Provider) imageLoader$Builder.extras).invoke();
                attachmentsPreviewPresenter$Factory$Impl.getClass();
                str2.getClass();
                defaultEnterpriseService.getClass();
                return new AttachmentsPreviewNode(buildContext, list, attachmentsPreviewPresenter$Factory$Impl, requestDetails, str2, defaultEnterpriseService);
            case 23:
                buildContext.getClass();
                // The casts, not the field names, fix what each field must yield. matrixClient
                // must yield a PinnedMessagesListPresenter.Factory.Impl and userRepository a
                // DefaultActionListPresenter.Factory.Impl. coroutineDispatchers must yield a
                // TimelineItemPresenterFactories, sessionCoroutineScope a DefaultPermalinkParser,
                // and appErrorStateService a DefaultEmojiPickerRenderer.
                DefaultInvitePeoplePresenter.MetroFactory defaultInvitePeoplePresenter$MetroFactory = (DefaultInvitePeoplePresenter.MetroFactory) this.delegateFactory;
                PinnedMessagesListPresenter.Factory.Impl pinnedMessagesListPresenter$Factory$Impl = (PinnedMessagesListPresenter.Factory.Impl) defaultInvitePeoplePresenter$MetroFactory.matrixClient.invoke();
                DefaultActionListPresenter.Factory.Impl defaultActionListPresenter$Factory$Impl2 = (DefaultActionListPresenter.Factory.Impl) defaultInvitePeoplePresenter$MetroFactory.userRepository.invoke();
                TimelineItemPresenterFactories timelineItemPresenterFactories2 = (TimelineItemPresenterFactories) defaultInvitePeoplePresenter$MetroFactory.coroutineDispatchers.invoke();
                DefaultPermalinkParser defaultPermalinkParser2 = (DefaultPermalinkParser) defaultInvitePeoplePresenter$MetroFactory.sessionCoroutineScope.invoke();
                DefaultEmojiPickerRenderer defaultEmojiPickerRenderer2 = (DefaultEmojiPickerRenderer) defaultInvitePeoplePresenter$MetroFactory.appErrorStateService.invoke();
                // All five values are checked; none is skipped in this branch.
                pinnedMessagesListPresenter$Factory$Impl.getClass();
                defaultActionListPresenter$Factory$Impl2.getClass();
                timelineItemPresenterFactories2.getClass();
                defaultPermalinkParser2.getClass();
                defaultEmojiPickerRenderer2.getClass();
                return new PinnedMessagesListNode(buildContext, list, pinnedMessagesListPresenter$Factory$Impl, defaultActionListPresenter$Factory$Impl2, timelineItemPresenterFactories2, defaultPermalinkParser2, defaultEmojiPickerRenderer2);
            case 24:
                buildContext.getClass();
                // Same delegate type and field as case 13, with the result cast to
                // ReportMessagePresenter.Factory.Impl.
                ReportMessagePresenter.Factory.Impl reportMessagePresenter$Factory$Impl = (ReportMessagePresenter.Factory.Impl) ((ReportMessageNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                reportMessagePresenter$Factory$Impl.getClass();
                return new ReportMessageNode(buildContext, list, reportMessagePresenter$Factory$Impl);
            case 25:
                buildContext.getClass();
                // Twelve dependencies come from a RoomDetailsFlowNode.MetroFactory. As in case 23,
                // each cast sets the type its field must yield: for example, room gives a
                // JoinedRustRoom and elementCallEntryPoint gives an AnalyticsService.
                RoomDetailsFlowNode.MetroFactory roomDetailsFlowNode$MetroFactory = (RoomDetailsFlowNode.MetroFactory) this.delegateFactory;
                JoinedRustRoom joinedRustRoom3 = (JoinedRustRoom) roomDetailsFlowNode$MetroFactory.room.invoke();
                AnalyticsService analyticsService4 = (AnalyticsService) roomDetailsFlowNode$MetroFactory.elementCallEntryPoint.invoke();
                MessageComposerPresenter.Factory.Impl messageComposerPresenter$Factory$Impl2 = (MessageComposerPresenter.Factory.Impl) roomDetailsFlowNode$MetroFactory.analyticsService.invoke();
                TimelinePresenter.Factory.Impl timelinePresenter$Factory$Impl2 = (TimelinePresenter.Factory.Impl) roomDetailsFlowNode$MetroFactory.messagesEntryPoint.invoke();
                MessagesPresenter.Factory.Impl messagesPresenter$Factory$Impl2 = (MessagesPresenter.Factory.Impl) roomDetailsFlowNode$MetroFactory.knockRequestsListEntryPoint.invoke();
                DefaultActionListPresenter.Factory.Impl defaultActionListPresenter$Factory$Impl3 = (DefaultActionListPresenter.Factory.Impl) roomDetailsFlowNode$MetroFactory.mediaViewerEntryPoint.invoke();
                TimelineItemPresenterFactories timelineItemPresenterFactories3 = (TimelineItemPresenterFactories) roomDetailsFlowNode$MetroFactory.outgoingVerificationEntryPoint.invoke();
                DefaultPermalinkParser defaultPermalinkParser3 = (DefaultPermalinkParser) roomDetailsFlowNode$MetroFactory.reportRoomEntryPoint.invoke();
                DefaultAppNavigationStateService defaultAppNavigationStateService = (DefaultAppNavigationStateService) roomDetailsFlowNode$MetroFactory.changeRoomMemberRolesEntryPoint.invoke();
                DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer2 = (DefaultRoomMemberModerationRenderer) roomDetailsFlowNode$MetroFactory.rolesAndPermissionsEntryPoint.invoke();
                DefaultEmojiPickerRenderer defaultEmojiPickerRenderer3 = (DefaultEmojiPickerRenderer) roomDetailsFlowNode$MetroFactory.securityAndPrivacyEntryPoint.invoke();
                CoroutineDispatchers coroutineDispatchers5 = (CoroutineDispatchers) roomDetailsFlowNode$MetroFactory.roomDetailsEditEntryPoint.invoke();
                // All twelve values are null-checked, after all twelve providers have run.
                joinedRustRoom3.getClass();
                analyticsService4.getClass();
                messageComposerPresenter$Factory$Impl2.getClass();
                timelinePresenter$Factory$Impl2.getClass();
                messagesPresenter$Factory$Impl2.getClass();
                defaultActionListPresenter$Factory$Impl3.getClass();
                timelineItemPresenterFactories3.getClass();
                defaultPermalinkParser3.getClass();
                defaultAppNavigationStateService.getClass();
                defaultRoomMemberModerationRenderer2.getClass();
                defaultEmojiPickerRenderer3.getClass();
                coroutineDispatchers5.getClass();
                return new ThreadedMessagesNode(buildContext, list, joinedRustRoom3, analyticsService4, messageComposerPresenter$Factory$Impl2, timelinePresenter$Factory$Impl2, messagesPresenter$Factory$Impl2, defaultActionListPresenter$Factory$Impl3, timelineItemPresenterFactories3, defaultPermalinkParser3, defaultAppNavigationStateService, defaultRoomMemberModerationRenderer2, defaultEmojiPickerRenderer3, coroutineDispatchers5);
            case 26:
                buildContext.getClass();
                // The WeakReference wrapper again, here holding a
                // DefaultAcceptInvite.MetroFactory. The RootPresenter goes to ThreadsListNode
                // unchecked.
                RootPresenter rootPresenter3 = (RootPresenter) ((DefaultAcceptInvite.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
                return new ThreadsListNode(buildContext, list, rootPresenter3);
            case 27:
                buildContext.getClass();
                // Two dependencies come from one CreatePollNode.MetroFactory, and both are
                // null-checked before the node is built.
                CreatePollNode.MetroFactory createPollNode$MetroFactory = (CreatePollNode.MetroFactory) this.delegateFactory;
                CreatePollPresenter.Factory.Impl createPollPresenter$Factory$Impl = (CreatePollPresenter.Factory.Impl) createPollNode$MetroFactory.presenterFactory.invoke();
                AnalyticsService analyticsService5 = (AnalyticsService) createPollNode$MetroFactory.analyticsService.invoke();
                createPollPresenter$Factory$Impl.getClass();
                analyticsService5.getClass();
                return new CreatePollNode(buildContext, list, createPollPresenter$Factory$Impl, analyticsService5);
            case 28:
                buildContext.getClass();
                // Only this case reads a ForwardMessagesPresenter.MetroFactory. Its
                // sessionCoroutineScope field must yield a DefaultCreatePollEntryPoint, which is
                // null-checked.
                DefaultCreatePollEntryPoint defaultCreatePollEntryPoint2 = (DefaultCreatePollEntryPoint) ((ForwardMessagesPresenter.MetroFactory) this.delegateFactory).sessionCoroutineScope.invoke();
                defaultCreatePollEntryPoint2.getClass();
                return new PollHistoryFlowNode(buildContext, list, defaultCreatePollEntryPoint2);
            // Catches every id not listed above, not just one value. An Impl built with id 29, 100
            // or -1 returns a PollHistoryNode, provided its delegate is a WeakReference holding a
            // RootPresenter.MetroFactory; otherwise the casts throw ClassCastException.
            default:
                buildContext.getClass();
                // The result is taken as a CreatePollPresenter and passed to PollHistoryNode
                // without a null check.
                CreatePollPresenter createPollPresenter = (CreatePollPresenter) ((RootPresenter.MetroFactory) ((WeakReference) this.delegateFactory).delegate).invoke();
                return new PollHistoryNode(buildContext, list, createPollPresenter);
        }
    }
}
}
