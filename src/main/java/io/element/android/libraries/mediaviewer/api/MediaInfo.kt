package io.element.android.libraries.mediaviewer.api

/**
 * What a media file is: its name and type, and its size as shown to the user.
 */
data class MediaInfo(val filename: String, val mimeType: String, val formattedFileSize: String = "")
