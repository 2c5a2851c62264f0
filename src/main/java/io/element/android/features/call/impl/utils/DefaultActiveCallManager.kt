package io.element.android.features.call.impl.utils

/**
 * Tracks the active call.
 */
class DefaultActiveCallManager(
    /** What it tracks the call with (context, app scope, call notification factories, session cache, current call, foreground state, image loaders, clock), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
