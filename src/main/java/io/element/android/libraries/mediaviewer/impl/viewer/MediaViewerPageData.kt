package io.element.android.libraries.mediaviewer.impl.viewer

/**
 * A page of the media viewer.
 */
sealed interface MediaViewerPageData {
    /** A page that shows one media, by its event. */
    data class MediaViewerData(val eventId: String) : MediaViewerPageData
}
