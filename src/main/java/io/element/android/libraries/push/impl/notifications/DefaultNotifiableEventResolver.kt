package io.element.android.libraries.push.impl.notifications

/** Resolves the events of a push into notifiable events. */
class DefaultNotifiableEventResolver(
    /** What it resolves them with (strings, session cache, media repo factory, context, permalink parser, call event resolver, fallback notifications, feature flags, session store), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
