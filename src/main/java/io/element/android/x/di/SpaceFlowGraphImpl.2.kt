package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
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

/**
 * Space flow graph of a room graph. Builds the set of notification
 * troubleshoot test providers.
 */
internal class SpaceFlowGraphImpl : SpaceFlowGraph {
    /**
     * Fields declared with var are read only when the set is built. Reassigning one afterwards
     * does not change factories that were already created from it.
     */
    private var defaultIsPlayServiceAvailableProvider: DefaultIntentProviderMetroFactory
    private var defaultPushClientSecretProvider: DefaultTestPushMetroFactory
    private var defaultPusherSubscriberProvider: CommandParserMetroFactory
    private var defaultRotateFirebaseSessionProvider: RetrofitFactoryMetroFactory
    private var defaultUnifiedPushDistributorProvider: DefaultIntentProviderMetroFactory
    private var defaultUnifiedPushPushConfigProvider: DefaultScreenTrackerMetroFactory
    private var notificationActionIdsProvider: DefaultOAuthUrlParserMetroFactory
    private var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProviderMetroFactory
    private var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTestMetroFactory
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProviderMetroFactory
    private val providesSessionIdProvider: VideoCompressorMetroFactory
    private val androidPermissionActionsProvider: VideoCompressorMetroFactory
    private val androidStringProvider: DefaultTestPushMetroFactory
    private val defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory

    /**
     * Assembles the set of notification troubleshoot test providers. There are ten entries, one of
     * which is itself backed by a nested set of two push provider factories. Elements are typed as
     * Any, so consumers must cast.
     */
    private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
        // Sized for exactly the ten single providers added to this builder below. The second
        // argument is zero because no collection providers are added. Adding or removing an entry
        // means updating the first count.
        val builder = SetFactory.Builder<Any>(10, 0)
        // Cached locally because the parent graph chain is walked many times below.
        val roomGraphImpl = this.roomGraphImpl
        val pushServiceProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider
        builder.addProvider(
            CommandParserMetroFactory(
                pushServiceProvider,
                providesSessionIdProvider,
                androidStringProvider,
                16
            )
        )
        // Every InstanceFactory in this method wraps the same app-level context instance. Each
        // consumer gets its own wrapper, but all of them return that one object.
        val distributorContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val distributorContextFactory = DefaultIntentProviderMetroFactory(distributorContext, 5)
        builder.addProvider(
            IntentResolverMetroFactory(
                defaultUnifiedPushDistributorProvider,
                distributorContextFactory,
                androidStringProvider,
                14
            )
        )

        val presenterContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val notificationChannelsProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider
        val buildMetaProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val firstActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val intentProviderContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val intentProviderFactory = DefaultIntentProviderMetroFactory(intentProviderContext, 0)
        // This is an object reference, not a constructor call, so every action factory below
        // shares the same clock factory.
        val systemClock = DefaultSystemClockMetroFactory
        // The first action factory takes its arguments in a different order (context, intent
        // provider, clock, action ids) from the other four (context, action ids, strings, clock).
        // The parameters are positional, so swapping them breaks the binding.
        val firstActionFactory = DefaultAcceptInviteMetroFactory(
            firstActionContext,
            intentProviderFactory,
            systemClock,
            notificationActionIdsProvider,
            10
        )
        val secondActionContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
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
        // The SDK-level factory is built here because it goes between the third and fourth action
        // factories in the presenter's argument list.
        val sdkContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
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
        // The argument order must match the constructor exactly. It is three action factories,
        // then the SDK factory, then two more action factories.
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
        val displayerFactory = IgnoredUsersTestMetroFactory(displayerContext, compressorFactory, 3)
        val notificationClickHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider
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

        // The matrix client comes from the session graph rather than the app graph, so this entry
        // is tied to the current session.
        val matrixClientFactory = InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        builder.addProvider(IgnoredUsersTestMetroFactory(matrixClientFactory, androidStringProvider, 0))
        builder.addProvider(
            DefaultScreenTrackerMetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 17)
        )
        val permissionStateProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider
        builder.addProvider(
            LoginModePresenterMetroFactory(
                permissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                androidPermissionActionsProvider,
                androidStringProvider,
                7
            )
        )

        // This builds the chain OkHttp client, then Retrofit, then service. It feeds the analytics
        // entry only and is not shared with other entries.
        val okHttpClientProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider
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
        val pushProvidersBuilder = SetFactory.Builder<Any>(2, 0)
        // The nested builder above is sized for two providers: the one added here and the one
        // added at the UnifiedPush step below.
        val enterpriseFactory = DefaultOAuthUrlParserMetroFactory(defaultEnterpriseServiceProvider, 29)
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
        // This reads the var field now. The factory built below keeps that value even if the field
        // is reassigned later.
        val unifiedPushDistributorProvider = defaultUnifiedPushDistributorProvider
        val registrationContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val endpointRegistrationHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.endpointRegistrationHandlerProvider
        val registrationFactory = IgnoredUsersTestMetroFactory(registrationContext, endpointRegistrationHandlerProvider, 4)
        val storeContext = InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val storeFactory = MatrixSessionCacheMetroFactory(
            storeContext,
            sharedPreferencesUnifiedPushStoreProvider,
            defaultPusherSubscriberProvider,
            18
        )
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
        // The nested set is built once both push providers are in. It is then added to the outer
        // set as one single provider, so it counts among the ten individual entries, not as a
        // collection provider.
        val pushProviders = pushProvidersBuilder.build()
        builder.addProvider(RetrofitFactoryMetroFactory(pushProviders, androidStringProvider, 15))

        // The Firebase session rotation provider is wrapped here. The raw provider is also passed
        // directly into the nested push provider set above.
        val rotateSessionFactory = DefaultOAuthRedirectUrlProviderMetroFactory(defaultRotateFirebaseSessionProvider, 1)
        builder.addProvider(
            IntentResolverMetroFactory(
                sharedPreferencesFirebaseStoreProvider,
                rotateSessionFactory,
                androidStringProvider,
                13
            )
        )
        // This is the same app-level push service provider as the one used for the first entry,
        // read again from the graph.
        val diagnosticPushServiceProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider
        val diagnosticPushHandlerProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider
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
        // Each call builds a fresh graph of factories. Nothing in this method is cached between
        // calls.
        return builder.build()
    }
}
