package io.element.android.libraries.mediaviewer.impl.local

import androidx.compose.runtime.DisposableEffectResult
import io.element.android.appnav.RootFlowNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.libraries.mediaviewer.impl.datasource.MediaGalleryDataSource

/**
 * The merged onDispose of the media effects: kind 18 forgets the activity bound to the media
 * actions, kind 21 stops the gallery's data source.
 */
class MediaEffectDisposal(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            18 -> (target as AndroidLocalMediaActions).activityContext = null
            21 -> {
                val factory = (target as ShowLocationPresenter).buildMeta as RootFlowNode.MetroFactory
                (factory.accountProviderAccessControl as MediaGalleryDataSource).stop()
            }
            else -> throw IllegalStateException("No onDispose of kind $kind")
        }
    }
}
