package io.element.android.libraries.mediaviewer.impl.details

import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

/**
 * The bottom sheet of a media item: hidden, showing the item's details, or asking to confirm its
 * deletion.
 */
sealed interface MediaBottomSheetState {
    data object Hidden : MediaBottomSheetState
    data class Details(val mediaInfo: MediaInfo, val thumbnailSource: MediaSource?) : MediaBottomSheetState
    data class DeleteConfirmation(val eventId: String, val mediaInfo: MediaInfo, val thumbnailSource: MediaSource?) : MediaBottomSheetState
}
