package io.element.android.x.di

import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint.MetroFactory as DefaultRoomDetailsEditEntryPointMetroFactory
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint.MetroFactory as DefaultSecurityAndPrivacyEntryPointMetroFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.services.analytics.impl.DefaultAnalyticsService.MetroFactory as DefaultAnalyticsServiceMetroFactory
import io.element.android.services.analytics.impl.DefaultScreenTracker.MetroFactory as DefaultScreenTrackerMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import kotlin.reflect.KClass

/**
 * This graph borrows app-level and session-level providers through roomGraphImpl and builds no
 * instances of its own for them.
 */
private class SpaceFlowGraphImpl(
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
    private val factoryProvider2: InstanceFactory<*>,
    private val providesEncryptionServiceProvider: VideoCompressorMetroFactory,
) : SpaceFlowGraph {
    /**
     * This returns the node factory map keyed by node class.
     */
    override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<out Node>> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()

    // The trailing int of each factory constructor selects the binding it provides.
    private fun init6() {
        // The factory object itself is stored here. No constructor runs and there are no
        // dependencies.
        defaultRoomDetailsEditEntryPointProvider = DefaultRoomDetailsEditEntryPointMetroFactory
        defaultSecurityAndPrivacyEntryPointProvider = DefaultSecurityAndPrivacyEntryPointMetroFactory
        // joinedRoomInstance is nullable, and the null is wrapped unchanged. Consumers of factory
        // must handle a missing room.
        val room: JoinedRustRoom? = roomGraphImpl.joinedRoomInstance
        val factory = InstanceFactory(room)
        val factory1 = DefaultOAuthUrlParserMetroFactory(factoryProvider2, 5)
        providesRoomMemberDetailsPresenterFactoryProvider =
            DefaultAnalyticsServiceMetroFactory(
                factory,
                factory1,
                providesEncryptionServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                6,
            )
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory
        defaultUnifiedPushDistributorProvider =
            DefaultIntentProviderMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                4,
            )
        notificationActionIdsProvider =
            DefaultOAuthUrlParserMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesBuildMetaProvider,
                25,
            )
        defaultIsPlayServiceAvailableProvider =
            DefaultIntentProviderMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                3,
            )
        sharedPreferencesUnifiedPushStoreProvider =
            IgnoredUsersTestMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesSharedPreferencesProvider,
                5,
            )
        val factory5 =
            DefaultOAuthRedirectUrlProviderMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                6,
            )
        val factory6 = DefaultTestPushMetroFactory(factory5, 13)
        defaultPushClientSecretProvider = factory6
        // This reuses factory6 instead of building a new one, so the push config and the
        // client-secret binding share one factory instance.
        defaultUnifiedPushPushConfigProvider =
            DefaultScreenTrackerMetroFactory(
                factory6,
                sharedPreferencesUnifiedPushStoreProvider,
                18,
            )
        defaultPusherSubscriberProvider =
            CommandParserMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesBuildMetaProvider,
                defaultPushClientSecretProvider,
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.defaultUserPushStoreFactoryProvider,
                13,
            )
        sharedPreferencesFirebaseStoreProvider =
            DefaultOAuthRedirectUrlProviderMetroFactory(
                roomGraphImpl.sessionGraphImpl
                    .appGraphImpl.providesSharedPreferencesProvider,
                4,
            )
        // Both inner factories wrap the same availability provider and differ only in their
        // selector int, 2 and 3.
        defaultRotateFirebaseSessionProvider =
            RetrofitFactoryMetroFactory(
                DefaultOAuthRedirectUrlProviderMetroFactory(defaultIsPlayServiceAvailableProvider, 2),
                DefaultOAuthRedirectUrlProviderMetroFactory(defaultIsPlayServiceAvailableProvider, 3),
                16,
            )
    }

    /**
     * All lateinit fields below are set only by init6. Reading any of them before init6 runs
     * throws.
     */
    private lateinit var defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPointMetroFactory

    private lateinit var defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPointMetroFactory

    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: DefaultAnalyticsServiceMetroFactory

    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPointMetroFactory

    private lateinit var defaultUnifiedPushDistributorProvider: DefaultIntentProviderMetroFactory

    private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParserMetroFactory

    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProviderMetroFactory

    private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTestMetroFactory

    private lateinit var defaultPushClientSecretProvider: DefaultTestPushMetroFactory

    private lateinit var defaultUnifiedPushPushConfigProvider: DefaultScreenTrackerMetroFactory

    private lateinit var defaultPusherSubscriberProvider: CommandParserMetroFactory

    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProviderMetroFactory

    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactoryMetroFactory
}
