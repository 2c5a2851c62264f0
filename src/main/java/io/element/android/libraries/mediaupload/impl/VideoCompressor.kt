package io.element.android.libraries.mediaupload.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom

class VideoCompressor {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the provider passed before it.
                when (val kind = deps.last()) {
                    20 -> DefaultKnockRoom(deps[0])
                    // The media player's player, over the app context.
                    22 -> io.element.android.libraries.mediaplayer.impl.SimplePlayer(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context,
                    )
                    26 -> io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context,
                    )
                    // The session's own parts, read off the client the session graph is built on.
                    5 -> client(deps).encryptionService
                    13 -> retrofit2.`OkHttpCall$1`(client(deps), null)
                    14 -> client(deps).sessionCoroutineScope
                    15 -> io.element.android.libraries.matrix.api.core.UserId(client(deps).sessionId!!)
                    17 -> client(deps).spaceService
                    12 -> client(deps).roomListService
                    18 -> client(deps).syncService
                    16 -> client(deps).sessionVerificationService
                    10 -> client(deps).notificationSettingsService
                    8 -> client(deps).mediaPreviewService
                    7 -> client(deps).matrixMediaLoader
                    // The app-wide parts built on the app context.
                    1 -> io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver(context(deps))
                    21 -> io.element.android.libraries.mediapickers.impl.DefaultPickerProvider(context(deps))
                    25 -> io.element.android.libraries.permissions.impl.AndroidPermissionActions(context(deps))
                    27 -> androidx.core.app.NotificationManagerCompat.from(context(deps))
                    28 -> io.element.android.libraries.push.impl.impl.PushDatabaseImpl.open(context(deps))
                    else -> throw IllegalArgumentException("VideoCompressor has no binding of kind ${deps.last()}")
                }
            }

            private fun context(deps: Array<out Any?>) =
                (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context

            private fun client(deps: Array<out Any?>) =
                (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.matrix.impl.RustMatrixClient
        }
    }
}
