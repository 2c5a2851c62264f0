package io.element.android.features.location.impl.live

/** Manages the session's live location shares. */
class DefaultActiveLiveLocationShareManager(
    /** What it manages them with (the client, the sharing coordinator, the live location store, the clock, the session observer), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The session graph builds the manager on the session's client, which comes first.
                if (deps[0] is dev.zacsweers.metro.internal.InstanceFactory<*>) DefaultActiveLiveLocationShareManager(deps.toList())
                // The application graph builds the notification channels on the notification manager, which comes first.
                else if (deps.size == 5 && deps[0] is io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory)
                    io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels(deps[0], deps[1], deps[2], deps[3], deps[4])
                else throw IllegalArgumentException("DefaultActiveLiveLocationShareManager.MetroFactory has no binding for these dependencies")
            }
        }
    }
}
