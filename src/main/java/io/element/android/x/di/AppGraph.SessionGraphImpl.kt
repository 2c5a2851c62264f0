package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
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

import kotlin.collections.builders.MapBuilder

abstract class AppGraph {
    class Impl : AppGraph() {
        /**
         * A graph for one session. App-wide bindings are read through appGraphImpl, and
         * matrixClientInstanceProvider supplies the client for this session.
         */
        class SessionGraphImpl(
            @JvmField
            internal val appGraphImpl: Impl,
            private val matrixClientInstanceProvider: RustMatrixClient,
        ) : SessionGraph {
            /**
             * Held so that factories created from this graph refer back to this same instance.
             */
            private val thisGraphInstance: SessionGraphImpl = this

            /**
             * Every lateinit property in this class must be assigned before
             * getSetOfNotificationTroubleshootTestProvider runs. Reading one earlier throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var providesSessionIdProvider: VideoCompressorMetroFactory

            private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProviderMetroFactory

            private lateinit var androidStringProvider: DefaultTestPushMetroFactory

            private lateinit var defaultSystemClockProvider: DefaultSystemClockMetroFactory

            private lateinit var defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory

            private lateinit var androidPermissionActionsProvider: VideoCompressorMetroFactory

            private lateinit var defaultUnifiedPushDistributorProvider: DefaultIntentProviderMetroFactory

            private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParserMetroFactory

            private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProviderMetroFactory

            private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTestMetroFactory

            private lateinit var defaultPushClientSecretProvider: DefaultTestPushMetroFactory

            private lateinit var defaultUnifiedPushPushConfigProvider: DefaultScreenTrackerMetroFactory

            private lateinit var defaultPusherSubscriberProvider: CommandParserMetroFactory

            private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProviderMetroFactory

            private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactoryMetroFactory

            // Collects the notification troubleshoot tests available for this session.
            private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
                // Sized for exactly ten individual providers and no collection providers. The ten
                // addProvider calls on builder below must stay in step with this count when one is
                // added or removed.
                val builder = SetFactory.Builder<Any>(10, 0)
                // Read once into a local so the app graph is not reached through the field on
                // every use below.
                val appGraphImpl = this.appGraphImpl
                builder.addProvider(CommandParserMetroFactory(appGraphImpl.defaultPushServiceProvider, providesSessionIdProvider, androidStringProvider, 16))
                // Each InstanceFactory.box_impl call creates a separate wrapper, but every one
                // wraps the same appGraphImpl.contextInstance.
                val distributorIntentFactory = DefaultIntentProviderMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), 5)
                builder.addProvider(IntentResolverMetroFactory(defaultUnifiedPushDistributorProvider, distributorIntentFactory, androidStringProvider, 14))
                val presenterContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val notificationChannelsProvider = appGraphImpl.defaultNotificationChannelsProvider
                val buildMetaProvider = appGraphImpl.providesBuildMetaProvider
                val firstCheckContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val intentProviderContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val intentProviderFactory = DefaultIntentProviderMetroFactory(intentProviderContextFactory, 0)
                val acceptInviteFactory10 = DefaultAcceptInviteMetroFactory(firstCheckContextFactory, intentProviderFactory, defaultSystemClockProvider, notificationActionIdsProvider, 10)
                val acceptInviteFactory12 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 12)
                val acceptInviteFactory13 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 13)
                val sdkIntTestFactory = IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), defaultBuildVersionSdkIntProvider, 2)
                val acceptInviteFactory11 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 11)
                val acceptInviteFactory14 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 14)
                // Arguments are matched by position. The factories built above must keep this
                // order even though several share a type.
                val loggedInPresenterFactory = LoggedInPresenterMetroFactory(presenterContextFactory, notificationChannelsProvider, androidStringProvider, buildMetaProvider, acceptInviteFactory10, acceptInviteFactory12, acceptInviteFactory13, sdkIntTestFactory, acceptInviteFactory11, acceptInviteFactory14)
                val outerContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val innerContextFactory = InstanceFactory.box_impl(appGraphImpl.contextInstance)
                val videoCompressorFactory = VideoCompressorMetroFactory(innerContextFactory, 27)
                val contextTestFactory = IgnoredUsersTestMetroFactory(outerContextFactory, videoCompressorFactory, 3)
                val notificationClickHandlerProvider = appGraphImpl.notificationClickHandlerProvider
                builder.addProvider(NotificationTestMetroFactory(providesSessionIdProvider, loggedInPresenterFactory, contextTestFactory, notificationClickHandlerProvider, androidStringProvider, defaultEnterpriseServiceProvider))
                // This is the only entry built from this session's client rather than from
                // app-wide bindings.
                builder.addProvider(IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(matrixClientInstanceProvider), androidStringProvider, 0))
                builder.addProvider(DefaultScreenTrackerMetroFactory(defaultIsPlayServiceAvailableProvider, androidStringProvider, 17))
                builder.addProvider(LoginModePresenterMetroFactory(appGraphImpl.defaultPermissionStateProvider, defaultBuildVersionSdkIntProvider, androidPermissionActionsProvider, androidStringProvider, 7))
                val okHttpFactory = DefaultOAuthUrlParserMetroFactory(appGraphImpl.providesOkHttpClientProvider, 18)
                val retrofitFactory = RetrofitFactoryMetroFactory(okHttpFactory, appGraphImpl.defaultJsonProvider, 0)
                val testPushFactory = DefaultTestPushMetroFactory(retrofitFactory, 12)
                builder.addProvider(DefaultAnalyticsServiceMetroFactory(providesSessionIdProvider, testPushFactory, appGraphImpl.providesCoroutineDispatchersProvider, defaultUnifiedPushPushConfigProvider, 8))
                // A separate two-entry set. It holds the providers added at the next two
                // addProvider calls, and is built on its own before the outer set uses it.
                val distributorBuilder = SetFactory.Builder<Any>(2, 0)
                val enterpriseServiceFactory = DefaultOAuthUrlParserMetroFactory(defaultEnterpriseServiceProvider, 29)
                distributorBuilder.addProvider(RootNavStateFlowFactoryMetroFactory(sharedPreferencesFirebaseStoreProvider, defaultPusherSubscriberProvider, defaultIsPlayServiceAvailableProvider, defaultRotateFirebaseSessionProvider, enterpriseServiceFactory, 4))
                val endpointRegistrationFactory = IgnoredUsersTestMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), appGraphImpl.endpointRegistrationHandlerProvider, 4)
                val sessionCacheFactory = MatrixSessionCacheMetroFactory(InstanceFactory.box_impl(appGraphImpl.contextInstance), sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 18)
                distributorBuilder.addProvider(NotificationTestMetroFactory(defaultUnifiedPushDistributorProvider, endpointRegistrationFactory, sessionCacheFactory, defaultPushClientSecretProvider, sharedPreferencesUnifiedPushStoreProvider, defaultUnifiedPushPushConfigProvider))
                // The built inner set is passed on as a single dependency. However many entries it
                // has, it adds only one element to the outer set.
                val distributorSet = distributorBuilder.build()
                // The inner distributor set built above is wrapped into one troubleshoot entry
                // here.
                builder.addProvider(RetrofitFactoryMetroFactory(distributorSet, androidStringProvider, 15))
                val firebaseSessionFactory = DefaultOAuthRedirectUrlProviderMetroFactory(defaultRotateFirebaseSessionProvider, 1)
                builder.addProvider(IntentResolverMetroFactory(sharedPreferencesFirebaseStoreProvider, firebaseSessionFactory, androidStringProvider, 13))
                builder.addProvider(RootNavStateFlowFactoryMetroFactory(providesSessionIdProvider, appGraphImpl.defaultPushServiceProvider, appGraphImpl.diagnosticPushHandlerProvider, defaultSystemClockProvider, androidStringProvider, 3))
                return builder.build()
            }

            /**
             * Each call returns a new factory bound to this graph instance.
             */
            fun getRoomGraphFactory(): DefaultSessionGraphFactory {
                return DefaultSessionGraphFactory(thisGraphInstance)
            }

            override fun nodeFactories(): MapBuilder<*, *> {
                return getMapOfKClass_out_Node_ToAssistedNodeFactory___()
            }
        }
    }
}
