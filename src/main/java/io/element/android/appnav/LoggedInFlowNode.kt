/*
 * A screen node whose constructor takes thirty collaborators besides buildContext and plugins, yet
 * stores none of them itself: only buildContext and plugins reach Node, and the other parameters
 * are not properties. Its nested MetroFactory holds 22 provider slots, filled all at once through
 * the 22-argument constructor or one by one through the mutable fields after the empty
 * constructor. Each slot is named after a node parameter, but eight parameters, among them
 * homeEntryPoint, logsConfig, fd and sessionStartHint, have no slot. The slots follow the
 * parameters' relative order.
 */
package io.element.android.appnav

import com.brimelio.logs.BrimeLioLogsConfig
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.caverock.androidsvg.SVG
import com.fentevel.epitaph.core.FD
import dev.zacsweers.metro.Provider
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.libraries.core.AppServices
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

/** A screen node; RootFlowNodeAssistedFactory.Impl id 2 builds it. */
class LoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    homeEntryPoint: DefaultHomeEntryPoint,
    preferencesEntryPoint: DefaultPreferencesEntryPoint,
    startChatEntryPoint: DefaultStartChatEntryPoint,
    appNavigationStateService: DefaultAppNavigationStateService,
    secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
    userProfileEntryPoint: DefaultUserProfileEntryPoint,
    ftueEntryPoint: DefaultFtueEntryPoint,
    linkNewDeviceEntryPoint: DefaultLinkNewDeviceEntryPoint,
    sessionCoroutineScope: CoroutineScope,
    ftueService: DefaultFtueService,
    logsConfig: BrimeLioLogsConfig,
    fd: FD,
    matrixClient: RustMatrixClient,
    sendingQueue: SendQueues,
    sessionStartHint: AppServices,
    mediaPreviewConfigMigration: SVG,
    sessionEnterpriseService: DefaultSessionEnterpriseService,
    networkMonitor: NetworkMonitor,
    notificationConversationService: DefaultNotificationConversationService,
    syncService: RustSyncService,
    enterpriseService: DefaultEnterpriseService,
    appPreferencesStore: DefaultAppPreferencesStore,
    featureFlagService: DefaultFeatureFlagService,
    buildMeta: BuildMeta,
    snackbarDispatcher: SnackbarDispatcher,
    analyticsService: AnalyticsService,
    analyticsRoomListStateWatcher: Retrofit,
    createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    activeLiveLocationShareManager: DefaultActiveLiveLocationShareManager,
    customMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        /**
         * Filled from p0, the first argument of the filling constructor.
         */
        @JvmField var preferencesEntryPoint: Provider<*>? = null
        @JvmField var appNavigationStateService: Provider<*>? = null
        @JvmField var secureBackupEntryPoint: Provider<*>? = null
        /**
         * Filled from p3; the node's parameter of this name is a CoroutineScope.
         */
        @JvmField var sessionCoroutineScope: Provider<*>? = null
        @JvmField var ftueService: Provider<*>? = null
        /**
         * Filled from p5; the node's parameter of this name is a RustMatrixClient.
         */
        @JvmField var matrixClient: Provider<*>? = null
        @JvmField var sendingQueue: Provider<*>? = null
        /**
         * Filled from p7; the node's parameter of this name is typed SVG.
         */
        @JvmField var mediaPreviewConfigMigration: Provider<*>? = null
        @JvmField var sessionEnterpriseService: Provider<*>? = null
        @JvmField var networkMonitor: Provider<*>? = null
        @JvmField var notificationConversationService: Provider<*>? = null
        @JvmField var syncService: Provider<*>? = null
        @JvmField var enterpriseService: Provider<*>? = null
        @JvmField var appPreferencesStore: Provider<*>? = null
        @JvmField var featureFlagService: Provider<*>? = null
        @JvmField var buildMeta: Provider<*>? = null
        @JvmField var snackbarDispatcher: Provider<*>? = null
        /**
         * Filled from p17; the node's parameter of this name is an AnalyticsService.
         */
        @JvmField var analyticsService: Provider<*>? = null
        /**
         * Filled from p18; the node's parameter of this name is typed Retrofit.
         */
        @JvmField var analyticsRoomListStateWatcher: Provider<*>? = null
        @JvmField var createRoomEntryPoint: Provider<*>? = null
        @JvmField var activeLiveLocationShareManager: Provider<*>? = null
        /**
         * Filled from p21, the last of the 22 arguments.
         */
        @JvmField var customMapTilerConfigProvider: Provider<*>? = null

        /**
         * Leaves every slot null; since the slots are mutable, a holder built this way can be
         * filled field by field.
         */
        constructor()

        /** The graph fills the slots above in their declared order. */
        constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?, p21: Any?) {
            // Each cast checks only that the argument is a Provider, since the yielded type is
            // erased; a non-null argument of another type throws ClassCastException here, and null
            // stays null.
            preferencesEntryPoint = p0 as Provider<*>?
            appNavigationStateService = p1 as Provider<*>?
            secureBackupEntryPoint = p2 as Provider<*>?
            sessionCoroutineScope = p3 as Provider<*>?
            ftueService = p4 as Provider<*>?
            matrixClient = p5 as Provider<*>?
            sendingQueue = p6 as Provider<*>?
            mediaPreviewConfigMigration = p7 as Provider<*>?
            sessionEnterpriseService = p8 as Provider<*>?
            networkMonitor = p9 as Provider<*>?
            notificationConversationService = p10 as Provider<*>?
            syncService = p11 as Provider<*>?
            enterpriseService = p12 as Provider<*>?
            appPreferencesStore = p13 as Provider<*>?
            featureFlagService = p14 as Provider<*>?
            buildMeta = p15 as Provider<*>?
            snackbarDispatcher = p16 as Provider<*>?
            analyticsService = p17 as Provider<*>?
            analyticsRoomListStateWatcher = p18 as Provider<*>?
            createRoomEntryPoint = p19 as Provider<*>?
            activeLiveLocationShareManager = p20 as Provider<*>?
            customMapTilerConfigProvider = p21 as Provider<*>?
        }
    }
}
