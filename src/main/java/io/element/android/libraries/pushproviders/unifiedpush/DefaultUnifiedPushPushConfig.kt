package io.element.android.libraries.pushproviders.unifiedpush

/** The UnifiedPush configuration of the session: its push client secret and the UnifiedPush store. */
class DefaultUnifiedPushPushConfig(
    /** The push client secret. */
    @JvmField val pushClientSecret: Any? = null,
    /** The UnifiedPush store. */
    @JvmField val unifiedPushStore: Any? = null,
)
