package io.element.android.features.space.impl.di

/** Names the graph factories nested in it. */
class SpaceFlowGraph {
    class Factory
}
