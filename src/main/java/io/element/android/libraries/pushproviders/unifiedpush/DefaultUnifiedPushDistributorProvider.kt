package io.element.android.libraries.pushproviders.unifiedpush

/**
 * Lists the UnifiedPush distributors.
 */
class DefaultUnifiedPushDistributorProvider
