/*
 * Converts the app's media details into the SDK's types, one overload per kind: nulls pass through
 * unchanged, Longs become ULongs and Kotlin durations become java.time durations.
 */
package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.api.media.AudioInfo
import io.element.android.libraries.matrix.api.media.FileInfo
import io.element.android.libraries.matrix.api.media.ImageInfo
import io.element.android.libraries.matrix.api.media.VideoInfo
import kotlin.time.toJavaDuration
import org.gallarel.rustcomponents.sdk.AudioInfo as RustAudioInfo
import org.gallarel.rustcomponents.sdk.FileInfo as RustFileInfo
import org.gallarel.rustcomponents.sdk.ImageInfo as RustImageInfo
import org.gallarel.rustcomponents.sdk.VideoInfo as RustVideoInfo

/** Media details as the SDK takes them (sizes unsigned, durations as java.time). */
object MediaInfoMappers {
    /**
     * Long.toULong reinterprets the bits instead of failing, so a size of -1 would arrive as
     * 18446744073709551615.
     */
    fun map(info: ImageInfo) = RustImageInfo(info.height?.toULong(), info.width?.toULong(), info.mimetype, info.size?.toULong())

    fun map(info: VideoInfo) =
        RustVideoInfo(info.duration?.toJavaDuration(), info.height?.toULong(), info.width?.toULong(), info.mimetype, info.size?.toULong())

    fun map(info: AudioInfo) = RustAudioInfo(info.duration?.toJavaDuration(), info.size?.toULong(), info.mimetype)

    /**
     * Files carry no dimensions or duration, so only mimetype and size convert.
     */
    fun map(info: FileInfo) = RustFileInfo(info.mimetype, info.size?.toULong())
}
