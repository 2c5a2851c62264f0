package io.element.android.libraries.mediaviewer.impl.viewer

/**
 * What the media viewer screen asks of its presenter.
 */
sealed interface MediaViewerEvent {
    /** A page came into view: load its media. */
    data class LoadMedia(val data: MediaViewerPageData.MediaViewerData) : MediaViewerEvent

    /** A page left the view: stop loading its media. */
    data class CancelLoadingMedia(val data: MediaViewerPageData.MediaViewerData) : MediaViewerEvent
}
