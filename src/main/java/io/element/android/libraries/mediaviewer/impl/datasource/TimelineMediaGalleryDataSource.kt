package io.element.android.libraries.mediaviewer.impl.datasource

/**
 * The media of the room's timeline, as the gallery and the media viewer read them.
 */
class TimelineMediaGalleryDataSource
