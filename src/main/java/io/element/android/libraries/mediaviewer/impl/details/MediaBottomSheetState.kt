package io.element.android.libraries.mediaviewer.impl.details

import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

/**
 * The bottom sheet of a media item: hidden, or showing the item's details.
 */
sealed interface MediaBottomSheetState {
    data object Hidden : MediaBottomSheetState
    data class Details(val mediaInfo: MediaInfo, val thumbnailSource: MediaSource?) : MediaBottomSheetState
}
