package io.element.android.x.di

import androidx.lifecycle.WeakReference

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.services.analytics.api.AnalyticsService

import kotlin.reflect.KClass

/**
 * Bindings scoped to AppScope are created once per instance of this graph, so the graph must live
 * as long as the application that holds it.
 */
@DependencyGraph(
    scope = AppScope::class,
)
interface AppGraph : NodeFactoriesBindings {
    val sessionGraphFactory: DefaultSessionGraphFactory

    /**
     * Worker factories, keyed by the worker class they create.
     */
    val workerProviders: Map<KClass<*>, Any>

    fun analyticsService(): AnalyticsService

    fun bugReporter(): DefaultBugReporter

    fun buildMeta(): BuildMeta

    fun cacheCleaner(): DefaultCacheCleaner

    fun create(): QrCodeLoginGraph

    fun enterpriseService(): DefaultEnterpriseService

    fun featureFlagService(): DefaultFeatureFlagService

    /**
     * Android instantiates broadcast receivers itself, so constructor injection cannot reach this
     * receiver. Its members are filled here, and it must be called before they are read.
     */
    fun inject(unifiedPushBroadcastReceiver: VectorUnifiedPushMessagingReceiver)

    fun lockScreenService(): DefaultLockScreenService

    fun migrationEntryPoint(): WeakReference
}
