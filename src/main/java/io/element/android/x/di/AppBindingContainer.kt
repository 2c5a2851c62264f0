package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** The app's AppBindingContainer, as the application graph names it. */
class AppBindingContainer {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesAppCoroutineScopeMetroFactory : Factory<Any?> {
        companion object : ProvidesAppCoroutineScopeMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesAppCoroutineScopeMetroFactory = ProvidesAppCoroutineScopeMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory", deps) }
            val INSTANCE: ProvidesAppCoroutineScopeMetroFactory get() = this
            val `INSTANCE$1`: ProvidesAppCoroutineScopeMetroFactory get() = this
            val `INSTANCE$2`: ProvidesAppCoroutineScopeMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesBaseDirectoryMetroFactory : Factory<Any?> {
        companion object : ProvidesBaseDirectoryMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesBaseDirectoryMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesBaseDirectoryMetroFactory = ProvidesBaseDirectoryMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesBaseDirectoryMetroFactory", deps) }
            val INSTANCE: ProvidesBaseDirectoryMetroFactory get() = this
            val `INSTANCE$1`: ProvidesBaseDirectoryMetroFactory get() = this
            val `INSTANCE$2`: ProvidesBaseDirectoryMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesBuildMetaMetroFactory : Factory<Any?> {
        companion object : ProvidesBuildMetaMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesBuildMetaMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesBuildMetaMetroFactory = ProvidesBuildMetaMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesBuildMetaMetroFactory", deps) }
            val INSTANCE: ProvidesBuildMetaMetroFactory get() = this
            val `INSTANCE$1`: ProvidesBuildMetaMetroFactory get() = this
            val `INSTANCE$2`: ProvidesBuildMetaMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesBuildTypeMetroFactory : Factory<Any?> {
        companion object : ProvidesBuildTypeMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesBuildTypeMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesBuildTypeMetroFactory = ProvidesBuildTypeMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesBuildTypeMetroFactory", deps) }
            val INSTANCE: ProvidesBuildTypeMetroFactory get() = this
            val `INSTANCE$1`: ProvidesBuildTypeMetroFactory get() = this
            val `INSTANCE$2`: ProvidesBuildTypeMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesCacheDirectoryMetroFactory : Factory<Any?> {
        companion object : ProvidesCacheDirectoryMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesCacheDirectoryMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesCacheDirectoryMetroFactory = ProvidesCacheDirectoryMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesCacheDirectoryMetroFactory", deps) }
            val INSTANCE: ProvidesCacheDirectoryMetroFactory get() = this
            val `INSTANCE$1`: ProvidesCacheDirectoryMetroFactory get() = this
            val `INSTANCE$2`: ProvidesCacheDirectoryMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesCoroutineDispatchersMetroFactory : Factory<Any?> {
        companion object : ProvidesCoroutineDispatchersMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesCoroutineDispatchersMetroFactory = ProvidesCoroutineDispatchersMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory", deps) }
            val INSTANCE: ProvidesCoroutineDispatchersMetroFactory get() = this
            val `INSTANCE$1`: ProvidesCoroutineDispatchersMetroFactory get() = this
            val `INSTANCE$2`: ProvidesCoroutineDispatchersMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesResourcesMetroFactory : Factory<Any?> {
        companion object : ProvidesResourcesMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesResourcesMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesResourcesMetroFactory = ProvidesResourcesMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesResourcesMetroFactory", deps) }
            val INSTANCE: ProvidesResourcesMetroFactory get() = this
            val `INSTANCE$1`: ProvidesResourcesMetroFactory get() = this
            val `INSTANCE$2`: ProvidesResourcesMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesSharedPreferencesMetroFactory : Factory<Any?> {
        companion object : ProvidesSharedPreferencesMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesSharedPreferencesMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesSharedPreferencesMetroFactory = ProvidesSharedPreferencesMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesSharedPreferencesMetroFactory", deps) }
            val INSTANCE: ProvidesSharedPreferencesMetroFactory get() = this
            val `INSTANCE$1`: ProvidesSharedPreferencesMetroFactory get() = this
            val `INSTANCE$2`: ProvidesSharedPreferencesMetroFactory get() = this
        }
    }
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface ProvidesSnackbarDispatcherMetroFactory : Factory<Any?> {
        companion object : ProvidesSnackbarDispatcherMetroFactory {
            override fun invoke(): Any? = GraphBindings.pending("AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory", emptyArray())
            operator fun invoke(vararg deps: Any?): ProvidesSnackbarDispatcherMetroFactory = ProvidesSnackbarDispatcherMetroFactory { GraphBindings.pending("AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory", deps) }
            val INSTANCE: ProvidesSnackbarDispatcherMetroFactory get() = this
            val `INSTANCE$1`: ProvidesSnackbarDispatcherMetroFactory get() = this
            val `INSTANCE$2`: ProvidesSnackbarDispatcherMetroFactory get() = this
        }
    }
}
