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
                    26 -> io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context,
                    )
                    else -> io.element.android.x.di.GraphBindings.pending("VideoCompressor", deps)
                }
            }
        }
    }
}
