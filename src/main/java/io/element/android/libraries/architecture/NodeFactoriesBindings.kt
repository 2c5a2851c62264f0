/*
 * Lets a dependency graph, such as SpaceFlowGraph, expose its node factories, keyed by class.
 */
package io.element.android.libraries.architecture

import kotlin.reflect.KClass

interface NodeFactoriesBindings {
    fun nodeFactories(): Map<KClass<*>, Any>
}
