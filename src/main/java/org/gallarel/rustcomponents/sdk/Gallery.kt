package org.gallarel.rustcomponents.sdk

import java.time.Duration

// The SDK's types for sending media as one gallery message.

/** What the SDK's timeline offers the app. */
interface TimelineInterface {
    /** Sends [items] as one gallery message; the handle follows the upload. */
    fun sendGallery(params: GalleryUploadParameters, items: List<GalleryItemInfo>): SendGalleryJoinHandle
}

/** Follows the upload of a gallery message. */
interface SendGalleryJoinHandle

data class GalleryUploadParameters(val caption: String?, val formattedCaption: String?, val mentions: List<String>?, val mimeType: String?)

sealed class UploadSource {
    /** A file on this device, by path. */
    data class File(val filename: String) : UploadSource()
}

sealed class GalleryItemInfo {
    data class Image(val imageInfo: ImageInfo, val source: UploadSource, val caption: String?, val formattedCaption: String?, val thumbnailSource: UploadSource?) : GalleryItemInfo()
    data class Video(val videoInfo: VideoInfo, val source: UploadSource, val caption: String?, val formattedCaption: String?, val thumbnailSource: UploadSource?) : GalleryItemInfo()
    data class Audio(val audioInfo: AudioInfo, val source: UploadSource, val caption: String?, val formattedCaption: String?) : GalleryItemInfo()
    data class File(val fileInfo: FileInfo, val source: UploadSource, val caption: String?, val formattedCaption: String?) : GalleryItemInfo()
}

data class ImageInfo(val height: ULong?, val width: ULong?, val mimetype: String?, val size: ULong?)

data class VideoInfo(val duration: Duration?, val height: ULong?, val width: ULong?, val mimetype: String?, val size: ULong?)

data class AudioInfo(val duration: Duration?, val size: ULong?, val mimetype: String?)

data class FileInfo(val mimetype: String?, val size: ULong?)
