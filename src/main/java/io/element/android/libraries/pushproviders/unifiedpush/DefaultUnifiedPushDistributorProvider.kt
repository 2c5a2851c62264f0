package io.element.android.libraries.pushproviders.unifiedpush

/**
 * Lists the UnifiedPush distributors.
 */
class DefaultUnifiedPushDistributorProvider(
    /** The application context (the installed distributors). */
    @JvmField val context: Any? = null,
)
