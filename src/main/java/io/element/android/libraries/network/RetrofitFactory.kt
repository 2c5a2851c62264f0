package io.element.android.libraries.network

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/**
 * Builds the HTTP API clients.
 */
class RetrofitFactory(
    /** The OkHttp client binding (DefaultOAuthUrlParser kind 18) the API clients call through. */
    @JvmField val okHttpClient: Any? = null,
    /** The JSON provider. */
    @JvmField val json: Any? = null,
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the dependencies passed before it.
                when (val kind = deps.last()) {
                    8 -> ReportRoomPresenter(kind as Int, deps[0], deps[1])
                    // The accept/decline invite presenter over the accept-invite and decline-invite actions.
                    4 -> ReportRoomPresenter(kind as Int, deps[0], deps[1])
                    1 -> io.element.android.features.announcement.impl.DefaultAnnouncementService(deps[0], deps[1])
                    12 -> io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder(deps[0], deps[1])
                    7 -> io.element.android.features.migration.impl.MigrationPresenter(deps[0], (deps[1] as dev.zacsweers.metro.Provider<*>).invoke() as Set<*>)
                    2 -> io.element.android.features.enterprise.impl.DefaultEnterpriseService(deps[0], deps[1])
                    18 -> io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService(deps[0], deps[1])
                    // Retrofit over the OkHttp client binding and the JSON provider.
                    0 -> RetrofitFactory(deps[0], deps[1])
                    // The local network permission gate over its advisor and the permissions presenter factory.
                    5 -> io.element.android.libraries.permissions.impl.localnetwork.LocalNetworkPermissionGate(deps[0], deps[1])
                    // The day formatter over the local date and time and the date formatters.
                    9 -> io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay(deps[0], deps[1])
                    // The session paths over the base and the cache directories.
                    11 -> io.element.android.libraries.matrix.impl.SessionPathsFactory(deps[0], deps[1])
                    // The app's HTTP client: the user agent interceptor first, so the dynamic logging interceptor after it logs the header sent.
                    13 -> okhttp3.OkHttpClient.Builder()
                        .addInterceptor((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as okhttp3.Interceptor)
                        .addInterceptor((deps[1] as dev.zacsweers.metro.Provider<*>).invoke() as okhttp3.Interceptor)
                        .build()
                    // The Firebase session rotation over the two Play-services bindings.
                    16 -> io.element.android.libraries.pushproviders.firebase.DefaultRotateFirebaseSession(deps[0], deps[1])
                    // The user repository over the session's client and its user search binding.
                    17 -> io.element.android.libraries.matrix.impl.MatrixUserRepository(deps[0], deps[1])
                    else -> throw IllegalArgumentException("RetrofitFactory has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
