package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory

/**
 * The outlined binding of the application context, which the space flow's graph calls under the
 * name `Breadcrumb$$ExternalSyntheticOutline0.m(appGraphImpl)`.
 */
object ContextOutline {
    fun m(appGraphImpl: AppGraph.Impl) = InstanceFactory(appGraphImpl.contextInstance)
}

typealias `Breadcrumb$$ExternalSyntheticOutline0` = ContextOutline
