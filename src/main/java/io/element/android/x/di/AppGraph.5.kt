package io.element.android.x.di

import android.content.Context

import androidx.compose.animation.TransformScopeImpl
import androidx.room.concurrent.FileLock

import coil3.ComponentRegistry
import coil3.svg.internal.AndroidSvg

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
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
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.DefaultVersionDetector

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

/**
 * Top-level graph type. Impl receives every shared dependency through its constructor and only
 * wires them into node factories.
 */
interface AppGraph {

    /**
     * Only Context arrives as a plain value; the other parameters are providers or factories.
     * Context is wrapped in InstanceFactory wherever a factory argument expects one. The
     * Provider-typed parameters are internal, so they are visible anywhere in this module through
     * the graph instance; the factory-typed ones are private to Impl.
     */
    class Impl(
        private val contextInstanceProvider: Context,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
        internal val defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory,
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>,
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>,
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter>,
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory,
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource>,
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>,
        internal val defaultCacheServiceProvider: Provider<DefaultCacheService>,
        internal val defaultRageShakeProvider: Provider<DefaultRageShake>,
        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>,
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>,
        private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory,
        internal val defaultAnalyticsColdStartWatcherProvider: Provider<DefaultAnalyticsColdStartWatcher>,
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>,
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory,
        private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory,
        private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
        private val androidFileSizeFormatterProvider: SendQueues.MetroFactory,
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory,
        private val factoryProvider: InstanceFactory<*>,
        private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory,
        private val loginModePresenterProvider: LoginModePresenter.MetroFactory,
    ) : NodeFactoriesBindings {

        // Typed self reference, so the graph can be wrapped in InstanceFactory and passed to the
        // QR-code login and session-graph factories like any other dependency.
        internal val thisGraphInstance: Impl = this

        /**
         * Maps each node class to the assisted factory that creates it.
         */
        override fun nodeFactories(): Map<KClass<*>, @JvmSuppressWildcards Any> = buildMap(27) {
            // The capacity of 27 matches the 27 put calls in this block. Adding a node without
            // raising it still works and only costs a resize. Every call builds a new map and new
            // factory chains, but the constructor providers inside them are the same objects on
            // every call. Keys are node classes and must stay distinct, because a second put for
            // the same class silently replaces the first. Values are typed Any, so callers must
            // cast to the factory type that matches the key. The JvmSuppressWildcards annotation
            // keeps the Java-side value type as plain Object. buildMap keeps insertion order, so
            // iteration follows the order of these puts.
            val accountSelectPresenterFactory = DefaultOAuthUrlParser.MetroFactory(databaseSessionStoreProvider, 8)
            val accountSelectNodeFactory = DefaultVersionDetector(16, accountSelectPresenterFactory)
            // The map holds the result of invoke(), which is the assisted factory itself, not the
            // InstanceFactory wrapper. Every entry below follows the same pattern.
            put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(26, accountSelectNodeFactory)).invoke())

            val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                databaseSessionStoreProvider,
                defaultCacheServiceProvider,
                matrixSessionCacheProvider,
                defaultImageLoaderHolderProvider,
                defaultSessionPreferencesStoreFactoryProvider,
                0,
            )
            val crashDetectionPresenterFactory = CommandParser.MetroFactory(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                8,
            )
            val rageshakeDetectionPresenterFactory = CommandParser.MetroFactory(
                defaultScreenshotHolderProvider,
                defaultRageShakeProvider,
                defaultRageshakePreferencesPresenterProvider,
                9,
            )
            // The two CommandParser factories above are locals, so they must be built before this
            // line can use them. The same holds for every chain in this block: build the inputs
            // first, then put.
            val rootPresenterFactory = RootPresenter.MetroFactory(
                crashDetectionPresenterFactory,
                rageshakeDetectionPresenterFactory,
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
                0,
            )
            val oAuthUrlParserFactory = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider, 0)
            val deepLinkParserFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
            // This wrapper and the ones created inline further down are separate objects, but all
            // of them wrap the single Context passed to the constructor.
            val intentContextFactory = InstanceFactory(contextInstanceProvider)
            val intentAudioFactory = DefaultAudioFocus.MetroFactory(intentContextFactory, 23)
            val intentResolverFactory = IntentResolver.MetroFactory(
                deepLinkParserFactory,
                defaultPermalinkParserProvider,
                intentAudioFactory,
                0,
            )
            // Many of these providers also feed other chains in this map, such as the session
            // store, session cache, OAuth action flow and analytics. Whatever scoping a provider
            // applies is therefore shared between those nodes and is not per node.
            val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                databaseSessionStoreProvider,
                defaultAccountProviderAccessControlProvider,
                rootNavStateFlowFactory,
                matrixSessionCacheProvider,
                rootPresenterFactory,
                intentResolverFactory,
                defaultOAuthActionFlowProvider,
                defaultFeatureFlagServiceProvider,
                defaultAnnouncementServiceProvider,
                defaultAnalyticsServiceProvider,
                defaultAnalyticsColdStartWatcherProvider,
                providesAppCoroutineScopeProvider,
            )
            // RootFlowNode's factory is stored in the map only. The chain built above is not
            // reused by any later entry.
            put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

            val folderExplorerFactory = DefaultLogoutUseCase.MetroFactory(
                androidFileSizeFormatterProvider,
                providesCoroutineDispatchersProvider,
                29,
            )
            val viewFolderPresenterFactory = AndroidSvg(28, folderExplorerFactory, providesBuildMetaProvider)
            // The presenter factory is wrapped into ViewFolderPresenter.Factory.Impl and then into
            // InstanceFactory before the node factory receives it. The node factory gets a
            // provider of the presenter's assisted factory, not the presenter itself.
            val viewFolderPresenterAssistedFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val viewFolderNodeFactory = SignedOutNode.MetroFactory(viewFolderPresenterAssistedFactory)
            put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(25, viewFolderNodeFactory)).invoke())

            val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                defaultImageLoaderHolderProvider,
                defaultAnalyticsColdStartWatcherProvider,
            )
            put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

            put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 4)).invoke())
            // DependenciesFlowNode's factory takes no dependency from this graph, only the literal
            // argument.
            put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())
            put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 1)).invoke())

            val fileContentReaderFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 7)
            // This factory and fileViewerMediaFactory below are built from the same three inputs
            // with a different trailing argument. They are two separate instances and are not
            // shared between the view-file and file-viewer chains.
            val colorationModeFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                10,
            )
            val fileSaveFactory = SendQueues.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                20,
            )
            // Three independent factories, all built just above, are combined here. The reader
            // needs only dispatchers, while the other two also take a Context.
            val viewFilePresenterFactory = PollRepository(fileContentReaderFactory, colorationModeFactory, fileSaveFactory)
            val viewFilePresenterAssistedFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            val viewFileNodeFactory = RoomSelectNode.MetroFactory(viewFilePresenterAssistedFactory)
            put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(24, viewFileNodeFactory)).invoke())

            val fileViewerContextFactory = InstanceFactory(contextInstanceProvider)
            val fileViewerMediaFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                15,
            )
            // androidFileSizeFormatterProvider is also used by folderExplorerFactory, so both file
            // screens receive the same provider object. FileExtensionExtractorWithValidation comes
            // from a shared INSTANCE rather than a new factory.
            val fileViewerPresenterFactory = DefaultInvitePeoplePresenter.MetroFactory(
                fileViewerContextFactory,
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                FileExtensionExtractorWithValidation.MetroFactory.INSTANCE,
                fileViewerMediaFactory,
            )
            val fileViewerPresenterAssistedFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            val fileViewerNodeFactory = CreatePollNode.MetroFactory(
                fileViewerPresenterAssistedFactory,
                DefaultTextFileViewer.MetroFactory.INSTANCE,
            )
            put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(27, fileViewerNodeFactory)).invoke())

            // LoginFlowNode's chain reads the same account provider data source, OAuth action flow
            // and classic connection providers as the login screens below. The app coroutine scope
            // is also passed in here.
            val loginFlowNodeFactory = ComponentRegistry.Builder(
                accountProviderDataSourceProvider,
                defaultOAuthActionFlowProvider,
                providesAppCoroutineScopeProvider,
                defaultElementClassicConnectionProvider,
                DefaultCacheService.MetroFactory.`INSTANCE$1`,
            )
            put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, loginFlowNodeFactory)).invoke())

            val licensesSourceFactory = SendQueues.MetroFactory(
                InstanceFactory(contextInstanceProvider),
                providesCoroutineDispatchersProvider,
                5,
            )
            val licensesPresenterFactory = DefaultTestPush.MetroFactory(licensesSourceFactory, 3)
            val licensesListNodeFactory = Pool(22, licensesPresenterFactory)
            put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesListNodeFactory)).invoke())

            val loginPasswordPresenterFactory = UserProfileNode.MetroFactory(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            // Same wrapping as the other presenters: presenter factory, then Factory.Impl, then
            // InstanceFactory, then the node factory.
            val loginPasswordPresenterAssistedFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            val loginPasswordNodeFactory = SignedOutNode.MetroFactory(loginPasswordPresenterAssistedFactory)
            put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(14, loginPasswordNodeFactory)).invoke())

            // This factory is built locally, while loginModePresenterProvider comes from the
            // constructor. Both are passed to the confirm-account-provider presenter, as separate
            // arguments.
            val loginHelperFactory = LoginModePresenter.MetroFactory(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                defaultAccountProviderAccessControlProvider,
                localNetworkPermissionGateProvider,
                2,
            )
            // defaultEnterpriseServiceProvider and loginModePresenterProvider also feed the
            // choose-account-provider and onboarding chains, so all three screens share those
            // provider objects.
            val confirmAccountProviderPresenterFactory = ComponentRegistry.Builder(
                accountProviderDataSourceProvider,
                loginModePresenterProvider,
                loginHelperFactory,
                defaultAppPreferencesStoreProvider,
                defaultEnterpriseServiceProvider,
            )
            val confirmAccountProviderPresenterAssistedFactory =
                InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterFactory))
            val confirmAccountProviderNodeFactory = ReportMessageNode.MetroFactory(confirmAccountProviderPresenterAssistedFactory)
            put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, confirmAccountProviderNodeFactory)).invoke())

            // ViewFolderFlowNode's factory, like DependenciesFlowNode's, takes nothing from this
            // graph.
            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

            // The signed-out presenter reads only the session store and build metadata.
            val signedOutPresenterFactory = NotLoggedInFlowNode.MetroFactory(databaseSessionStoreProvider, providesBuildMetaProvider)
            val signedOutPresenterAssistedFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterAssistedFactory)
            put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(10, signedOutNodeFactory)).invoke())

            val chooseAccountProviderPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
                12,
            )
            val chooseAccountProviderNodeFactory = Pool(25, chooseAccountProviderPresenterFactory)
            put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, chooseAccountProviderNodeFactory)).invoke())

            // Receives the whole graph instead of individual providers. The graph is wrapped in
            // InstanceFactory, so the factory holds this same Impl and not a copy.
            val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(
                InstanceFactory(thisGraphInstance),
                providesCoroutineDispatchersProvider,
            )
            put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, qrCodeLoginFlowNodeFactory)).invoke())

            val missingKeyBackupPresenterFactory = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 12)
            val missingKeyBackupNodeFactory = Pool(26, missingKeyBackupPresenterFactory)
            put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, missingKeyBackupNodeFactory)).invoke())

            val appDeveloperSettingsPresenterFactory = LoginModePresenter.MetroFactory(
                defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                3,
            )
            val appDeveloperSettingsNodeFactory = RoomSelectSearchDataSource.MetroFactory(
                appDeveloperSettingsPresenterFactory,
                NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE,
            )
            // The developer-settings node gets a shared no-op renderer INSTANCE in place of a
            // graph-provided one.
            put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(5, appDeveloperSettingsNodeFactory)).invoke())

            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory(
                loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            val loginWithClassicPresenterAssistedFactory =
                InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginWithClassicNodeFactory = RoomSelectNode.MetroFactory(loginWithClassicPresenterAssistedFactory)
            put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, loginWithClassicNodeFactory)).invoke())

            val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                providesAppCoroutineScopeProvider,
                4,
            )
            // defaultBugReporterProvider is passed twice: once inside the presenter factory and
            // once directly to the node factory. Both receive the same provider object.
            val bugReportNodeFactory = FileLock(27, bugReportPresenterFactory, defaultBugReporterProvider)
            put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(13, bugReportNodeFactory)).invoke())

            // factoryProvider is a star-projected InstanceFactory and is passed through unchanged.
            // Its element type is not checked here.
            val notificationsOptInPresenterFactory = SyncOrchestrator.MetroFactory(
                factoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            val notificationsOptInPresenterAssistedFactory =
                InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            val notificationsOptInNodeFactory = RoomSelectNode.MetroFactory(notificationsOptInPresenterAssistedFactory)
            put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

            val classicFlowPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                defaultElementClassicConnectionProvider,
                databaseSessionStoreProvider,
                13,
            )
            val classicFlowNodeFactory = DefaultVersionDetector(2, classicFlowPresenterFactory)
            // Classic flow presenter reads the classic connection and the session store, which are
            // the same providers used by the login-with-classic and root chains.
            put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, classicFlowNodeFactory)).invoke())

            val analyticsOptInPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                providesBuildMetaProvider,
                defaultAnalyticsServiceProvider,
                1,
            )
            val analyticsOptInNodeFactory = Pool(21, analyticsOptInPresenterFactory)
            put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInNodeFactory)).invoke())

            // BugReportFlowNode's factory takes only an entry point built here and no providers
            // from the graph.
            val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
            put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

            // A fresh audio-focus factory, separate from the one inside the intent resolver chain,
            // although both wrap the same Context.
            val onBoardingAudioFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstanceProvider), 9)
            // The onboarding presenter takes the widest set of login-related inputs. Eight
            // providers and factories, mostly shared with the account-provider and classic chains,
            // are passed in.
            val onBoardingPresenterFactory = TransformScopeImpl(
                providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                onBoardingAudioFactory,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            val onBoardingPresenterAssistedFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            val onBoardingNodeFactory = RoomSelectNode.MetroFactory(onBoardingPresenterAssistedFactory)
            put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(15, onBoardingNodeFactory)).invoke())

            // DefaultSessionGraphFactory is not imported, so it resolves from this package. It
            // receives the whole graph wrapped in InstanceFactory, so the session graph is derived
            // from this Impl.
            val sessionGraphFactory = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(thisGraphInstance))
            // The logged-in flow node gets the session-graph factory plus the image loader holder
            // that the root and not-logged-in chains also use.
            val loggedInAppScopeFlowNodeFactory = AndroidSvg(19, sessionGraphFactory, defaultImageLoaderHolderProvider)
            put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory)).invoke())
        }
    }
}
