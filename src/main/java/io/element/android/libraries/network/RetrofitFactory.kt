package io.element.android.libraries.network

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/**
 * Builds the HTTP API clients.
 */
class RetrofitFactory {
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
                    else -> io.element.android.x.di.GraphBindings.pending("RetrofitFactory", deps)
                }
            }
        }
    }
}
