package io.element.android.features.space.impl.di

/** The space flow's dependency graph; the space flow node is given its [Factory]. */
interface SpaceFlowGraph {
    interface Factory
}
