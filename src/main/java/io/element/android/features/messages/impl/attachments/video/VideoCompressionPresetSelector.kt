package io.element.android.features.messages.impl.attachments.video

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Picks the video compression preset, over the app context and the media optimisation config. */
class VideoCompressionPresetSelector(@JvmField val context: Context, @JvmField val mediaOptimizationConfig: Any?) {
    /** The graph's binding for it, over the providers of its two dependencies. */
    class MetroFactory(
        private val context: Provider<*>,
        private val mediaOptimizationConfig: Provider<*>,
    ) : Factory<VideoCompressionPresetSelector> {
        override fun invoke(): VideoCompressionPresetSelector =
            VideoCompressionPresetSelector(context() as Context, mediaOptimizationConfig())
    }
}
