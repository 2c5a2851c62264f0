package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser

/** Handles the pushes the push providers receive. */
class DefaultPushHandler(
    /** What it handles pushes with (push data store, client secret, build meta, diagnostics, push history, user push stores, analytics, clock, work scheduler, sync request builder, result processor, dispatchers), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies; its two forms are told apart by the first one's type. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.firstOrNull()) {
                    // The app graph's push handler starts with the push data store's factory.
                    is DefaultOAuthUrlParser.MetroFactory -> DefaultPushHandler(deps.toList())
                    // The session graph's notification settings start with the notification settings service.
                    is VideoCompressor.MetroFactory -> NotificationSettingsPresenter(deps.toList())
                    else -> throw IllegalArgumentException("DefaultPushHandler has no binding for these dependencies")
                }
            }
        }
    }
}
