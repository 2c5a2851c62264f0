package io.element.android.libraries.mediaupload.impl

import dev.zacsweers.metro.internal.Factory

class VideoCompressor {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
