package io.element.android.x.intent

import dev.zacsweers.metro.internal.Factory

/**
 * Builds the app's intents.
 */
class DefaultIntentProvider(
    /** The application context. */
    @JvmField val context: Any? = null,
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    // The app's foreground state (its service).
                    10 -> io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService()
                    // The mention colours, over the session's client: mentions of its own user stand out.
                    7 -> io.element.android.libraries.textcomposer.mentions.MentionSpanTheme(
                        io.element.android.libraries.matrix.api.core.UserId(
                            ((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.matrix.impl.RustMatrixClient).sessionId!!,
                        ),
                    )
                    // The fetch-push foreground service manager, on the context.
                    2 -> io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The session database, opened on the context.
                    6 -> io.element.android.libraries.sessionstorage.impl.SessionDatabase.open((deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context)
                    // The app's intent provider, over the context.
                    0 -> DefaultIntentProvider((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The Play services check, over the context.
                    3 -> io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    // The UnifiedPush distributors, over the context (the UnifiedPush test casts it).
                    4 -> io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider((deps[0] as dev.zacsweers.metro.Provider<*>).invoke())
                    else -> throw IllegalArgumentException("DefaultIntentProvider has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
