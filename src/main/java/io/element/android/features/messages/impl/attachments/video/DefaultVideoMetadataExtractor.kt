package io.element.android.features.messages.impl.attachments.video

/** Names the graph factories nested in it. */
class DefaultVideoMetadataExtractor {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this extractor, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
