package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory

/**
 * The outlined binding of the application context, which the space flow's graph calls.
 */
object ContextOutline {
    fun contextProvider(appGraphImpl: AppGraph.Impl) = InstanceFactory(appGraphImpl.contextInstance)
}
