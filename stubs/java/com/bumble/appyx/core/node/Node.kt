// Stand-in for the appyx navigation library (com.bumble.appyx), which can't be had here: only
// what the app's code names.
package com.bumble.appyx.core.node

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A node of the navigation tree, with its own lifecycle.
 */
open class Node : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = registry

    /** Moves the node's lifecycle to [state]. */
    fun updateLifecycleState(state: Lifecycle.State) {
        registry.currentState = state
    }
}
