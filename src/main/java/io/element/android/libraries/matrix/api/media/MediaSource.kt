package io.element.android.libraries.matrix.api.media

/**
 * Where a media file is fetched from.
 */
data class MediaSource(val url: String)
