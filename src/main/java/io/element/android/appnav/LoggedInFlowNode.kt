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
) : Node() {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var preferencesEntryPoint: Provider<*>? = null
        @JvmField var appNavigationStateService: Provider<*>? = null
        @JvmField var secureBackupEntryPoint: Provider<*>? = null
        @JvmField var sessionCoroutineScope: Provider<*>? = null
        @JvmField var ftueService: Provider<*>? = null
        @JvmField var matrixClient: Provider<*>? = null
        @JvmField var sendingQueue: Provider<*>? = null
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
        @JvmField var analyticsService: Provider<*>? = null
        @JvmField var analyticsRoomListStateWatcher: Provider<*>? = null
        @JvmField var createRoomEntryPoint: Provider<*>? = null
        @JvmField var activeLiveLocationShareManager: Provider<*>? = null
        @JvmField var customMapTilerConfigProvider: Provider<*>? = null
    }
}
