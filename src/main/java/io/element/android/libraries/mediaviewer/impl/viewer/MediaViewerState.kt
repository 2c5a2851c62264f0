package io.element.android.libraries.mediaviewer.impl.viewer

/**
 * The media viewer's state; the screen sends its events to [eventSink].
 */
class MediaViewerState(val eventSink: (MediaViewerEvent) -> Unit)
