/*
 * Builds the QR code login graph on top of the app graph. The constructor assembles a chain of
 * provider factories once, reading providers and the context instance from appGraphImpl, and keeps
 * in fields the ones that several screens reuse. nodeFactories builds fresh factory chains on each
 * call, joins them with those fields, and returns a map from each node class to its ready assisted
 * factory object. qrCodeLoginManager resolves through the same Provider object that the QR code
 * scan screen's presenter factory receives. Construction has to finish before either method can
 * run, and Kotlin guarantees that.
 */
package io.element.android.x.di

import io.element.android.libraries.di.merged.TransformScopeImpl
import androidx.lifecycle.WeakReference
import androidx.room.concurrent.FileLock

import coil3.ComponentRegistry
import coil3.svg.internal.AndroidSvg

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.x.di.GraphBindings.provider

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
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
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
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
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
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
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
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.libraries.core.OptionsHolder

import kotlin.reflect.KClass

/**
 * Graph of the QR code login flow: exposes the node factories and a single shared login manager.
 * The trailing int passed to some shared factory classes selects which binding they provide.
 */
internal class QrCodeLoginGraphImpl(
    private val appGraphImpl: AppGraph.Impl,
) : QrCodeLoginGraph,
    QrCodeLoginBindings {
    /**
     * Set once in init through provider(...). qrCodeLoginManager reads this one Provider object,
     * and nodeFactories hands it to the QR code scan presenter factory, so both paths resolve the
     * manager through the same wrapper.
     */
    private val defaultQrCodeLoginManagerProvider: Provider<DefaultQrCodeLoginManager>
    /**
     * Built from the authentication service chain plus the app graph's JSON provider. Read again
     * by the rageshake availability and access control factories in init, and by the confirm
     * account provider, choose account provider and onboarding chains in nodeFactories.
     */
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    /**
     * Combines the enterprise service field with the session store. The rageshake preferences
     * field, the crash detection factory and the onboarding scope all consume this one object.
     */
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
    /**
     * Draws on the app preferences data store factory. Shared by the crash detection chain and the
     * bug report presenter chain in nodeFactories.
     */
    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
    /**
     * Feeds both the rageshake detection factory behind the root presenter and the app developer
     * settings presenter, so the two screens read from the same provider object.
     */
    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    /**
     * Passed twice in nodeFactories, once into the announcement factory and once directly into the
     * announcement service factory beside it.
     */
    private val defaultAnnouncementStoreProvider: DefaultMigrationStore.MetroFactory
    /**
     * Used by the root flow node, the confirm login mode factory and the onboarding scope. It is
     * built from the enterprise build singleton and the enterprise service field.
     */
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Shared by the folder view data factory and the file viewer data factory. Each call to
     * nodeFactories reuses this one instance.
     */
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    /**
     * Holds a single DefaultPermissionsPresenter.Factory.Impl created in init. The local network
     * permission gate, the QR code intro presenter and the notifications opt-in data factory all
     * receive this same object.
     */
    private val factoryProvider: InstanceFactory<DefaultPermissionsPresenter.Factory.Impl>
    /**
     * Combines build metadata with the preferences data store factory. Read by
     * saveAccountProviderToHistoryProvider, by the confirm account provider builder and by the
     * developer settings presenter.
     */
    private val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
    /**
     * Joins the account provider data source with the app preferences field. Consumed by
     * loginModePresenterProvider and by the login password data factory.
     */
    private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Reaches the login flow twice: through loginModePresenterProvider and through the confirm
     * login mode factory that nodeFactories builds on each call.
     */
    private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
    /**
     * The shared login mode presenter factory. It goes to the confirm account provider builder,
     * the choose account provider factory, the classic login data factory and the onboarding
     * scope.
     */
    private val loginModePresenterProvider: LoginModePresenter.MetroFactory

    /**
     * Assigns every field exactly once, in dependency order, because Kotlin rejects reading a val
     * before it is assigned. defaultEnterpriseServiceProvider must come before the rageshake
     * availability and access control factories. factoryProvider,
     * saveAccountProviderToHistoryProvider and localNetworkPermissionGateProvider must all come
     * before loginModePresenterProvider, which is assigned last.
     */
    init {
        // Only the app graph's authentication service provider feeds this factory. No other
        // statement in init reads the resulting field, so moving it later would not affect the
        // rest of the block.
        val qrCodeLoginManagerFactory = DefaultMigrationStore.MetroFactory(appGraphImpl.rustMatrixAuthenticationServiceProvider, 11)
        defaultQrCodeLoginManagerProvider = provider(qrCodeLoginManagerFactory)
        // The cache and base directory factories each wrap the same context instance in a fresh
        // InstanceFactory. cacheDirectoryFactory has two consumers, directoriesFactory and
        // matrixClientFactory, so both read one factory object.
        val cacheDirectoryFactory = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance))
        val baseDirectoryFactory = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance))
        val directoriesFactory = RetrofitFactory.MetroFactory(baseDirectoryFactory, cacheDirectoryFactory, 11)
        // The context is its only input, and matrixClientFactory is its only consumer.
        val videoCompressorFactory = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 19)
        // Takes eleven providers by position: the shared cache directory, the app scope,
        // dispatchers, session store, user agent, the local video compressor factory, the system
        // clock singleton, analytics, feature flags, SDK metadata and the work manager scheduler.
        // The order must match the factory's constructor parameters.
        val matrixClientFactory = RustMatrixClientFactory.MetroFactory(
            cacheDirectoryFactory,
            appGraphImpl.providesAppCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.databaseSessionStoreProvider,
            appGraphImpl.defaultUserAgentProvider,
            videoCompressorFactory,
            DefaultSystemClock.MetroFactory.INSTANCE,
            appGraphImpl.defaultAnalyticsServiceProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            RustSdkMetadata.MetroFactory.`INSTANCE$1`,
            appGraphImpl.defaultWorkManagerSchedulerProvider,
        )
        // Joins the directories chain with the matrix client factory. Its only consumer is the
        // enterprise service field assigned on the next line.
        val authenticationServiceFactory = RetrofitFactory.MetroFactory(directoriesFactory, matrixClientFactory, 10)
        defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(authenticationServiceFactory, appGraphImpl.defaultJsonProvider, 2)
        // Reads defaultEnterpriseServiceProvider, which was assigned on the previous statement,
        // together with the app session store. It is kept only as the inner step of the
        // availability field below.
        val rageshakeFeatureAvailabilityFactory = DefaultLogoutUseCase.MetroFactory(
            defaultEnterpriseServiceProvider,
            appGraphImpl.databaseSessionStoreProvider,
            26,
        )
        defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(rageshakeFeatureAvailabilityFactory, 28)
        // Three separate factories draw on the same app preferences data store factory provider:
        // this crash data store field, the rageshake data store below, and the announcement store.
        // Each builds its own object from that shared source.
        preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 29)
        val rageshakeDataStoreFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2)
        // Takes the availability field assigned two statements earlier, so it cannot be moved
        // above that line.
        defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
            appGraphImpl.defaultRageShakeProvider,
            rageshakeDataStoreFactory,
            defaultRageshakeFeatureAvailabilityProvider,
            6,
        )
        defaultAnnouncementStoreProvider = DefaultMigrationStore.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
        // Pairs the enterprise build singleton with the enterprise service field. It shares no
        // inputs with the rageshake fields built just above.
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
            DefaultIsEnterpriseBuild.MetroFactory.INSTANCE,
            defaultEnterpriseServiceProvider,
            10,
        )
        // A singleton object that is passed here to the file size formatter and to the local
        // network permission factory. The notifications opt-in chain in nodeFactories references
        // the same INSTANCE directly.
        val sdkIntProviderFactory = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
        androidFileSizeFormatterProvider = SendQueues.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), sdkIntProviderFactory, 21)
        // The permissions presenter factory is built from a data store backed by the preferences
        // factory and a checker factory backed by the context. It is then wrapped in one Impl
        // instance for the factoryProvider field.
        val permissionsStoreFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21)
        val permissionsCheckerFactory = VideoCompressor.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
        val permissionsPresenterFactory = NotLoggedInFlowNode.MetroFactory(permissionsStoreFactory, permissionsCheckerFactory)
        // Creating the Impl here rather than in nodeFactories means every screen that takes
        // factoryProvider shares one permissions presenter factory. This holds for the whole life
        // of the graph, not just one call.
        factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
        // Must come before saveAccountProviderToHistoryProvider, which reads it on the next
        // statement.
        defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            14,
        )
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )
        // Its only argument is a constant false, and its only consumer is the local network
        // permission factory on the next statement.
        val roomListFiltersFactory = RoomListFiltersPresenter.MetroFactory(false)
        // Combines that factory with the app permission state provider and the shared SDK version
        // singleton.
        val localNetworkPermissionFactory = IntentResolver.MetroFactory(
            roomListFiltersFactory,
            appGraphImpl.defaultPermissionStateProvider,
            sdkIntProviderFactory,
            10,
        )
        // Pairing the gate with factoryProvider gives it the same permissions presenter factory
        // that the QR code intro and notifications opt-in screens receive.
        localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(localNetworkPermissionFactory, factoryProvider, 5)
        // Assigned last because it reads localNetworkPermissionGateProvider and
        // saveAccountProviderToHistoryProvider. The confirm login mode factory in nodeFactories is
        // a separate LoginModePresenter.MetroFactory with different inputs, built anew on each
        // call.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0,
        )
    }

    /**
     * Builds a new map on every call, and the factory chains declared inside are recreated each
     * time. The field providers from init stay the same objects across calls. Each value is the
     * assisted factory object itself, wrapped in InstanceFactory and invoked at once. Every node
     * class is put exactly once, so no entry overwrites another.
     */
    public override fun nodeFactories(): Map<KClass<*>, Any> {
        // The initial capacity of 31 matches the 31 put calls below, one per node class. Adding a
        // node without raising it only costs a resize.
        return buildMap<KClass<*>, Any>(31) {
            // The account select screen gets a single input from the app graph: the database
            // session store, reached through this factory.
            val accountSelectFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.databaseSessionStoreProvider, 8)
            val accountSelectDetector = OptionsHolder(16, accountSelectFactory)
            put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(26, accountSelectDetector)).invoke())

            // Feeds only the root flow node. It combines five app-level providers: session store,
            // cache service, session cache, image loader holder and session preferences.
            val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.defaultCacheServiceProvider,
                appGraphImpl.matrixSessionCacheProvider,
                appGraphImpl.defaultImageLoaderHolderProvider,
                appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                0,
            )
            // The crash detection and rageshake detection factories each mix app providers with
            // fields from init. Both become inputs of the root presenter factory below.
            val crashDetectionFactory = CommandParser.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                8,
            )
            val rageshakeDetectionFactory = CommandParser.MetroFactory(
                appGraphImpl.defaultScreenshotHolderProvider,
                appGraphImpl.defaultRageShakeProvider,
                defaultRageshakePreferencesPresenterProvider,
                9,
            )
            // Takes the two detection factories just built, plus app error state, analytics and
            // the SDK metadata singleton.
            val rootPresenterFactory = RootPresenter.MetroFactory(
                crashDetectionFactory,
                rageshakeDetectionFactory,
                appGraphImpl.defaultAppErrorStateServiceProvider,
                appGraphImpl.defaultAnalyticsServiceProvider,
                RustSdkMetadata.MetroFactory.INSTANCE,
                0,
            )
            // An intent resolution chain in which each step wraps the previous one: resources,
            // then a string provider, the OAuth redirect URL provider, the OAuth URL parser and
            // the deep link parser. Data flow fixes this order.
            val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance))
            val stringProviderFactory = DefaultTestPush.MetroFactory(resourcesFactory, 15)
            val oAuthRedirectUrlFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(stringProviderFactory, 0)
            val oAuthUrlParserFactory = DefaultOAuthUrlParser.MetroFactory(oAuthRedirectUrlFactory, 0)
            val deepLinkParserFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
            val permalinkParserFactory = DefaultPermalinkParser.MetroFactory(false)
            val audioFocusFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 23)
            // Merges the deep link parser with a permalink parser and an audio focus factory, both
            // built just above from constants and the context.
            val intentResolverFactory = IntentResolver.MetroFactory(deepLinkParserFactory, permalinkParserFactory, audioFocusFactory, 0)
            // The announcement service factory receives defaultAnnouncementStoreProvider twice:
            // directly, and through announcementFactory, which wraps the same field.
            val announcementFactory = DefaultTestPush.MetroFactory(defaultAnnouncementStoreProvider, 1)
            val announcementServiceFactory = RetrofitFactory.MetroFactory(defaultAnnouncementStoreProvider, announcementFactory, 1)
            // Takes twelve providers by position, mixing app graph providers with the access
            // control field and the root nav state, root presenter, intent resolver and
            // announcement chains built above. The argument order must follow the factory's
            // constructor.
            val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                appGraphImpl.databaseSessionStoreProvider,
                defaultAccountProviderAccessControlProvider,
                rootNavStateFlowFactory,
                appGraphImpl.matrixSessionCacheProvider,
                rootPresenterFactory,
                intentResolverFactory,
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                announcementServiceFactory,
                appGraphImpl.defaultAnalyticsServiceProvider,
                appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
            )
            put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

            // The folder view data factory joins the shared file size formatter field with
            // dispatchers. AndroidSvg then adds build metadata before the presenter and node
            // factories wrap it.
            val viewFolderDataFactory = DefaultLogoutUseCase.MetroFactory(
                androidFileSizeFormatterProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                29,
            )
            val viewFolderSvg = AndroidSvg(28, viewFolderDataFactory, appGraphImpl.providesBuildMetaProvider)
            val viewFolderPresenterFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderSvg))
            val viewFolderNodeFactory = SignedOutNode.MetroFactory(viewFolderPresenterFactory)
            put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(25, viewFolderNodeFactory)).invoke())

            // The not-logged-in flow node draws only on the image loader holder and the cold start
            // watcher.
            val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                appGraphImpl.defaultImageLoaderHolderProvider,
                appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
            )
            put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

            // This node, along with the dependencies flow, QR code confirmation, dependencies
            // details, folder flow and bug report flow nodes, gets an assisted factory built only
            // from constants, with no providers from this graph.
            put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 4)).invoke())

            // Receives defaultQrCodeLoginManagerProvider itself. The scan screen's presenter and
            // any qrCodeLoginManager caller therefore resolve through the same Provider object.
            val qrCodeScanPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                defaultQrCodeLoginManagerProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                14,
            )
            val qrCodeScanReference = WeakReference(22, qrCodeScanPresenterFactory)
            put(QrCodeScanNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(18, qrCodeScanReference)).invoke())

            put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())

            put(QrCodeConfirmationNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(5)).invoke())

            // The QR code intro presenter combines build metadata with factoryProvider, the
            // permissions presenter factory created once in init.
            val qrCodeIntroPresenterFactory = SendQueues.MetroFactory(appGraphImpl.providesBuildMetaProvider, factoryProvider, 8)
            val qrCodeIntroDetector = OptionsHolder(3, qrCodeIntroPresenterFactory)
            put(QrCodeIntroNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(17, qrCodeIntroDetector)).invoke())

            put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 1)).invoke())

            // The file view repository joins three independent factories for reading, sharing and
            // saving files. The share and save factories each wrap the context in their own
            // InstanceFactory.
            val fileContentReaderFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider, 7)
            val fileShareFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.providesBuildMetaProvider,
                10,
            )
            val fileSaveFactory = SendQueues.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                20,
            )
            val viewFileRepository = PollRepository(fileContentReaderFactory, fileShareFactory, fileSaveFactory)
            val viewFilePresenterFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFileRepository))
            val viewFileNodeFactory = RoomSelectNode.MetroFactory(viewFilePresenterFactory)
            put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(24, viewFileNodeFactory)).invoke())

            // Its media actions factory has the same three inputs as fileShareFactory above, but
            // it is a separate object that differs only in its trailing value, 15 against 10.
            val fileViewerContextFactory = InstanceFactory(appGraphImpl.contextInstance)
            val mediaActionsFactory = MatrixSessionCache.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.providesBuildMetaProvider,
                15,
            )
            // Combines the context, dispatchers, the shared file size formatter field, the file
            // extension extractor singleton and the media actions factory. It feeds only the file
            // viewer presenter.
            val fileViewerDataFactory = DefaultInvitePeoplePresenter.MetroFactory(
                fileViewerContextFactory,
                appGraphImpl.providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                FileExtensionExtractorWithValidation.MetroFactory.INSTANCE,
                mediaActionsFactory,
            )
            val fileViewerPresenterFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerDataFactory))
            val fileViewerNodeFactory = CreatePollNode.MetroFactory(fileViewerPresenterFactory, DefaultTextFileViewer.MetroFactory.INSTANCE)
            put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(27, fileViewerNodeFactory)).invoke())

            // The login flow builder gathers the account provider data source, OAuth action flow,
            // app scope, classic connection provider and a cache service singleton.
            val loginFlowBuilder = ComponentRegistry.Builder(
                appGraphImpl.accountProviderDataSourceProvider,
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.defaultElementClassicConnectionProvider,
                DefaultCacheService.MetroFactory.`INSTANCE$1`,
            )
            put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, loginFlowBuilder)).invoke())

            // The licenses list is built from the context and dispatchers through a presenter
            // factory and a Pool before being put under DependencyLicensesListNode.
            val licensesProviderFactory = SendQueues.MetroFactory(
                InstanceFactory(appGraphImpl.contextInstance),
                appGraphImpl.providesCoroutineDispatchersProvider,
                5,
            )
            val licensesPresenterFactory = DefaultTestPush.MetroFactory(licensesProviderFactory, 3)
            val licensesPool = Pool(22, licensesPresenterFactory)
            put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesPool)).invoke())

            // The QR code error screen depends only on build metadata.
            val qrCodeErrorFactory = StartChatFlowNode.MetroFactory(appGraphImpl.providesBuildMetaProvider)
            put(QrCodeErrorNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(16, qrCodeErrorFactory)).invoke())

            // The login password data factory joins the authentication service, the account
            // provider data source and the save-to-history field from init.
            val loginPasswordDataFactory = UserProfileNode.MetroFactory(
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            val loginPasswordPresenterFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordDataFactory))
            val loginPasswordNodeFactory = SignedOutNode.MetroFactory(loginPasswordPresenterFactory)
            put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(14, loginPasswordNodeFactory)).invoke())

            // Built anew on each call. It goes into the confirm account provider builder next to
            // the shared loginModePresenterProvider, so that builder receives two distinct login
            // mode factories.
            val confirmLoginModeFactory = LoginModePresenter.MetroFactory(
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                defaultAccountProviderAccessControlProvider,
                localNetworkPermissionGateProvider,
                2,
            )
            val confirmAccountProviderBuilder = ComponentRegistry.Builder(
                appGraphImpl.accountProviderDataSourceProvider,
                loginModePresenterProvider,
                confirmLoginModeFactory,
                defaultAppPreferencesStoreProvider,
                defaultEnterpriseServiceProvider,
            )
            val confirmAccountProviderPresenterFactory = InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderBuilder))
            val confirmAccountProviderNodeFactory = ReportMessageNode.MetroFactory(confirmAccountProviderPresenterFactory)
            put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, confirmAccountProviderNodeFactory)).invoke())

            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

            // The signed-out screen reads the session store and build metadata only.
            val signedOutDataFactory = NotLoggedInFlowNode.MetroFactory(
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.providesBuildMetaProvider,
            )
            val signedOutPresenterFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutDataFactory))
            val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterFactory)
            put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(10, signedOutNodeFactory)).invoke())

            // Joins two fields from init, the enterprise service and the login mode presenter, so
            // this screen shares them with the onboarding and confirm account provider chains.
            val chooseAccountProviderFactory = DefaultLogoutUseCase.MetroFactory(defaultEnterpriseServiceProvider, loginModePresenterProvider, 12)
            val chooseAccountProviderPool = Pool(25, chooseAccountProviderFactory)
            put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, chooseAccountProviderPool)).invoke())

            // This node receives the whole app graph as an instance plus dispatchers, and reaches
            // app bindings through the graph object rather than through individual providers.
            val appGraphFactory = InstanceFactory(appGraphImpl)
            val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(appGraphFactory, appGraphImpl.providesCoroutineDispatchersProvider)
            put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, qrCodeLoginFlowNodeFactory)).invoke())

            // The missing key backup screen depends only on build metadata, wrapped in a Pool.
            val missingKeyBackupFactory = DefaultMigrationStore.MetroFactory(appGraphImpl.providesBuildMetaProvider, 12)
            val missingKeyBackupPool = Pool(26, missingKeyBackupFactory)
            put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, missingKeyBackupPool)).invoke())

            // The developer settings presenter combines feature flags, the rageshake preferences
            // field, the app preferences field and build metadata.
            val appDeveloperSettingsPresenterFactory = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                appGraphImpl.providesBuildMetaProvider,
                3,
            )
            val appDeveloperSettingsNodeFactory = RoomSelectSearchDataSource.MetroFactory(
                appDeveloperSettingsPresenterFactory,
                NoopExtraDeveloperOptionsRenderer.MetroFactory.INSTANCE,
            )
            put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(5, appDeveloperSettingsNodeFactory)).invoke())

            // The classic login data factory reuses the shared login mode presenter along with the
            // classic connection, the account provider data source and build metadata.
            val loginWithClassicDataFactory = SyncOrchestrator.MetroFactory(
                loginModePresenterProvider,
                appGraphImpl.defaultElementClassicConnectionProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                appGraphImpl.providesBuildMetaProvider,
            )
            val loginWithClassicPresenterFactory = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicDataFactory))
            val loginWithClassicNodeFactory = RoomSelectNode.MetroFactory(loginWithClassicPresenterFactory)
            put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, loginWithClassicNodeFactory)).invoke())

            // defaultBugReporterProvider reaches the bug report node twice: inside this presenter
            // factory and again directly as the third FileLock argument.
            val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                appGraphImpl.defaultScreenshotHolderProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                4,
            )
            val bugReportLock = FileLock(27, bugReportPresenterFactory, appGraphImpl.defaultBugReporterProvider)
            put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(13, bugReportLock)).invoke())

            // The notifications opt-in data factory shares factoryProvider with the QR code intro
            // and the local network gate, and uses the SDK version singleton directly.
            val notificationsOptInDataFactory = SyncOrchestrator.MetroFactory(
                factoryProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.defaultPermissionStateProvider,
                DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE,
            )
            val notificationsOptInPresenterFactory = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInDataFactory))
            val notificationsOptInNodeFactory = RoomSelectNode.MetroFactory(notificationsOptInPresenterFactory)
            put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

            // The classic flow node combines the classic connection provider with the session
            // store.
            val classicFlowFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultElementClassicConnectionProvider,
                appGraphImpl.databaseSessionStoreProvider,
                13,
            )
            val classicFlowDetector = OptionsHolder(2, classicFlowFactory)
            put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, classicFlowDetector)).invoke())

            // The analytics opt-in screen combines build metadata with the analytics service,
            // wrapped in a Pool.
            val analyticsOptInFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.defaultAnalyticsServiceProvider,
                1,
            )
            val analyticsOptInPool = Pool(21, analyticsOptInFactory)
            put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInPool)).invoke())

            val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
            put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

            // Builds its own audio focus factory, separate from the one in the intent resolver
            // chain. TransformScopeImpl then takes eight inputs, four of them fields from init.
            val onBoardingAudioFocusFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), 9)
            val onBoardingScope = TransformScopeImpl(
                appGraphImpl.providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                onBoardingAudioFocusFactory,
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.accountProviderDataSourceProvider,
            )
            val onBoardingPresenterFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingScope))
            val onBoardingNodeFactory = RoomSelectNode.MetroFactory(onBoardingPresenterFactory)
            put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(15, onBoardingNodeFactory)).invoke())

            // The logged-in flow node reaches the session graph factory, which is built on the app
            // graph instance itself, together with the image loader holder.
            val sessionGraphFactory = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(appGraphImpl))
            val loggedInAppScopeSvg = AndroidSvg(19, sessionGraphFactory, appGraphImpl.defaultImageLoaderHolderProvider)
            put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeSvg)).invoke())
        }
    }

    /**
     * Invokes the provider on every call and returns its result. The QR code scan presenter
     * factory holds this same Provider object, so both resolve the manager the same way.
     */
    override fun qrCodeLoginManager(): DefaultQrCodeLoginManager {
        return defaultQrCodeLoginManagerProvider.invoke()
    }
}
