package io.element.android.libraries.mediaviewer.api

/**
 * What a media file is: its name and type.
 */
data class MediaInfo(val filename: String, val mimeType: String)
