package io.element.android.features.home.impl.datasource

import dev.zacsweers.metro.internal.Factory
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService

/** The app's RoomListDataSource, as the application graph names it: the session's room list, as summaries. */
class RoomListDataSource(
    /** The room list service. */
    @JvmField val roomListService: Any? = null,
    /** The factory of the room summaries. */
    @JvmField val roomSummaryFactory: Any? = null,
    /** The coroutine dispatchers. */
    @JvmField val coroutineDispatchers: Any? = null,
    /** The notification settings service. */
    @JvmField val notificationSettingsService: Any? = null,
    /** The session's coroutine scope. */
    @JvmField val sessionCoroutineScope: Any? = null,
    /** The date-time observer. */
    @JvmField val dateTimeObserver: Any? = null,
    /** The analytics service. */
    @JvmField val analyticsService: Any? = null,
) {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The application graph's authentication service: its fifth dependency is the OIDC configuration factory.
                if (deps.size == 7 && deps[4] is DefaultScreenTracker.MetroFactory) RustMatrixAuthenticationService(*deps)
                // Kind-less: the first dependency tells the bindings apart.
                else if (deps.firstOrNull() is io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory) {
                    io.element.android.features.lockscreen.impl.DefaultLockScreenService(deps.toList())
                } else if (deps.size == 7 && deps[0] is io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory) {
                    // Kind-less, told apart by its first dependency (the room list service): the session's room list data source.
                    RoomListDataSource(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6])
                } else {
                    throw IllegalArgumentException("RoomListDataSource.MetroFactory has no binding for these dependencies")
                }
            }
        }
    }
}
