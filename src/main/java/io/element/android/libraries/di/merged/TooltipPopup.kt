// Its callers name this app class after a class of the AppCompat library, which is on the class path:
// it keeps the simple name here, so the graph changes only its import line.
package io.element.android.libraries.di.merged

/** A merged holder the space flow graph builds: the media gallery presenter's providers, the kind last. */
class TooltipPopup(
    @JvmField val room: Any?,
    @JvmField val galleryDataSource: Any?,
    @JvmField val localMediaFactory: Any?,
    @JvmField val mediaLoader: Any?,
    @JvmField val localMediaActions: Any?,
    @JvmField val snackbarDispatcher: Any?,
    @JvmField val contentScanner: Any?,
    @JvmField val kind: Int,
)
