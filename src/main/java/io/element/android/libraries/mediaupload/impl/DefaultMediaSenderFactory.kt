package io.element.android.libraries.mediaupload.impl

/**
 * Makes the media senders that pre-process media and send it to a room.
 */
class DefaultMediaSenderFactory(
    /** The media pre-processor factory. */
    @JvmField val preProcessor: Any? = null,
    /** Provider of the session's send queues. */
    @JvmField val sendQueues: Any? = null,
    /** The media optimization config factory. */
    @JvmField val mediaOptimizationConfig: Any? = null,
)
