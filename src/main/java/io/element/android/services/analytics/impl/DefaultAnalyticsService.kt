package io.element.android.services.analytics.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class DefaultAnalyticsService : io.element.android.services.analytics.api.AnalyticsService {
    /** The analytics providers (a set factory), the user-properties source, the app scope and the session observer. */
    @JvmField var analyticsProviders: Any? = null
    @JvmField var userProperties: Any? = null
    @JvmField var appCoroutineScope: Any? = null
    @JvmField var sessionObserver: Any? = null

    constructor()

    /** As kind 0's product, the app's analytics service. */
    constructor(analyticsProviders: Any?, userProperties: Any?, appCoroutineScope: Any?, sessionObserver: Any?) {
        this.analyticsProviders = analyticsProviders
        this.userProperties = userProperties
        this.appCoroutineScope = appCoroutineScope
        this.sessionObserver = sessionObserver
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when {
                    // Kind-less, told apart by the first dependency: the classic-app connection.
                    deps.size == 4 && deps[0] is io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory ->
                        io.element.android.features.login.impl.classic.DefaultElementClassicConnection(deps.toList())
                    deps.last() == 0 -> DefaultAnalyticsService(deps[0], deps[1], deps[2], deps[3])
                    // The room member details presenter factory over the room, the user profile presenter factory,
                    // the encryption service and the clipboard helper.
                    deps.last() == 6 -> io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(
                        deps[0], deps[1], deps[2], deps[3],
                    )
                    // The PIN setup presenter, a merged LogoutPresenter product.
                    deps.last() == 2 -> io.element.android.features.logout.impl.LogoutPresenter(deps[0], deps[1], deps[2], deps[3], 2)
                    else -> throw IllegalArgumentException("DefaultAnalyticsService has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
