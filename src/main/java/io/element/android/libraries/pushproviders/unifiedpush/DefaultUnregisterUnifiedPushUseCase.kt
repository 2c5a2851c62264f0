package io.element.android.libraries.pushproviders.unifiedpush

/**
 * Unregisters the session from its UnifiedPush distributor and its pusher.
 */
class DefaultUnregisterUnifiedPushUseCase(
    /** The application context (its provider) the distributor is reached with. */
    @JvmField val context: Any? = null,
    /** Provider of the UnifiedPush store. */
    @JvmField val unifiedPushStore: Any? = null,
    /** Provider of the pusher subscriber. */
    @JvmField val pusherSubscriber: Any? = null,
)
