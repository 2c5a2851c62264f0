package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class DefaultTestPush {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the provider passed before it.
                when (val kind = deps.last()) {
                    3 -> LeaveSpacePresenter(kind as Int, deps[0])
                    8 -> AnalyticsSettingsPresenter(deps[0])
                    // The knock requests banner renderer, a merged one-object holder over its presenter.
                    2 -> coil3.memory.MemoryCacheService(deps[0])
                    // The feature-flag providers this binding contributes to the service's set.
                    // The licences presenter, over the licences source.
                    7 -> io.element.android.features.migration.impl.migrations.AppMigration01(deps[0])
                    3 -> io.element.android.features.space.impl.leave.LeaveSpacePresenter(3, deps[0])
                    9 -> listOf((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The deep-link parser, over the OAuth URL parser.
                    10 -> io.element.android.libraries.core.TraceFactoryHolder(10, deps[0])
                    // The string provider, over the app's resources.
                    15 -> io.element.android.services.toolbox.impl.strings.AndroidStringProvider((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.res.Resources)
                    // The push client secret, over the client secret store.
                    13 -> io.element.android.libraries.push.impl.clientsecret.DefaultPushClientSecret(deps[0])
                    else -> throw IllegalArgumentException("DefaultTestPush has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
