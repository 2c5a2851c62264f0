package io.element.android.libraries.mediaupload.impl

import android.content.Context

/**
 * A merged class: the thumbnail factory and another binding over the context
 * and one more dependency ([second]: the dispatchers or the SDK level provider).
 */
class ThumbnailFactory(@JvmField val context: Context, @JvmField val second: Any?)
