package io.element.android.libraries.pushproviders.unifiedpush

import kotlinx.coroutines.CoroutineScope

/**
 * Limits how often a removed UnifiedPush gateway is reported.
 */
class UnifiedPushRemovedGatewayThrottler(@JvmField val coroutineScope: CoroutineScope)
