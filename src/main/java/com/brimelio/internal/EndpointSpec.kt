package com.brimelio.internal

/**
 * A merged class: the space flow graph's holder of the media viewer's
 * providers (RoomSelectNodeAssistedFactory.Impl kind 1 hands it to the viewer node). The graph
 * fills the slots below in their declared order.
 */
class EndpointSpec(
    @JvmField val presenterFactory: Any?,
    @JvmField val galleryDataSource: Any?,
    @JvmField val mediaItemsFactory: Any?,
    @JvmField val mediaLoader: Any?,
    @JvmField val localMediaFactory: Any?,
    @JvmField val dispatchers: Any?,
    @JvmField val systemClock: Any?,
    @JvmField val textFileViewer: Any?,
    @JvmField val audioFocus: Any?,
    @JvmField val sessionId: Any?,
    @JvmField val enterpriseService: Any?,
    @JvmField val contentScanner: Any?,
    @JvmField val eventContentValidationCache: Any?,
)
