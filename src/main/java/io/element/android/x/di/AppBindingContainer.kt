/*
 * Supplies the application-wide bindings as Metro factories. The parameterless objects build a new
 * value on every invoke. The classes hold a provider of the Android Context and read it only
 * inside invoke, so the context is fetched each time a value is built. None of these factories
 * caches its result, so any single-instance behaviour comes from the graph that wraps them.
 */
package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import kotlinx.coroutines.MainScope

/** The application-wide bindings the graph builds first: scope, dispatchers, build facts, folders. */
class AppBindingContainer {
    /** The application's coroutine scope (main thread, lives as long as the app). */
    object ProvidesAppCoroutineScopeMetroFactory : Factory<Any?> {
        /**
         * Each invoke makes a new MainScope, so the app shares one scope only if the graph caches
         * this factory.
         */
        override fun invoke(): Any? = MainScope()
    }

    object ProvidesCoroutineDispatchersMetroFactory : Factory<Any?> {
        override fun invoke(): Any? = CoroutineDispatchers()
    }

    object ProvidesBuildTypeMetroFactory : Factory<Any?> {
        override fun invoke(): Any? = BuildType()
    }

    object ProvidesSnackbarDispatcherMetroFactory : Factory<Any?> {
        override fun invoke(): Any? = SnackbarDispatcher()
    }

    /** The app's default shared preferences. */
    class ProvidesSharedPreferencesMetroFactory(private val context: Provider<*>) : Factory<Any?> {
        override fun invoke(): Any? {
            val context = context.invoke() as Context
            // The name is the package name plus "_preferences", which is the name Android gives
            // the default shared preferences. For example, package "a.b" opens "a.b_preferences".
            // MODE_PRIVATE keeps the file to this app.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }

    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<*>) : Factory<Any?> {
        /**
         * The system may clear cacheDir when storage runs low, so only data that can be rebuilt
         * belongs here.
         */
        override fun invoke(): Any? = (context.invoke() as Context).cacheDir
    }

    /** The folder the sessions' data live under. */
    class ProvidesBaseDirectoryMetroFactory(private val context: Provider<*>) : Factory<Any?> {
        /**
         * filesDir is the app's private internal storage, and it is kept until the app's data is
         * cleared.
         */
        override fun invoke(): Any? = (context.invoke() as Context).filesDir
    }

    class ProvidesResourcesMetroFactory(private val context: Provider<*>) : Factory<Any?> {
        override fun invoke(): Any? = (context.invoke() as Context).resources
    }

    /** The build's name and version, read from the installed package. */
    class ProvidesBuildMetaMetroFactory(
        private val context: Provider<*>,
        private val buildType: Provider<*>,
        private val isEnterpriseBuild: Provider<*>,
    ) : Factory<Any?> {
        override fun invoke(): Any? {
            val context = context.invoke() as Context
            // The label is a CharSequence read from the installed application info, and it is
            // turned into a plain String here.
            val label = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            // versionName can be null, and orEmpty turns that into "".
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            return BuildMeta(label, version)
        }
    }
}
