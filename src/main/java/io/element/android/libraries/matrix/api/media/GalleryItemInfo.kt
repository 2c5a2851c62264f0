package io.element.android.libraries.matrix.api.media

import android.net.Uri
import kotlin.time.Duration

/** One media file of a gallery message: its details, the local [file], and for images and videos an optional thumbnail. */
sealed interface GalleryItemInfo {
    data class Image(val imageInfo: ImageInfo, val file: Uri, val thumbnailFile: Uri?) : GalleryItemInfo
    data class Video(val videoInfo: VideoInfo, val file: Uri, val thumbnailFile: Uri?) : GalleryItemInfo
    data class Audio(val audioInfo: AudioInfo, val file: Uri) : GalleryItemInfo
    data class MediaFile(val fileInfo: FileInfo, val file: Uri) : GalleryItemInfo
}

data class ImageInfo(val height: Long?, val width: Long?, val mimetype: String?, val size: Long?)

data class VideoInfo(val duration: Duration?, val height: Long?, val width: Long?, val mimetype: String?, val size: Long?)

data class AudioInfo(val duration: Duration?, val size: Long?, val mimetype: String?)

data class FileInfo(val mimetype: String?, val size: Long?)
