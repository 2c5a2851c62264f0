package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

import androidx.webkit.internal.AssetHelper
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Checks that a UnifiedPush distributor is installed.
 */
class UnifiedPushTest(@JvmField val distributorProvider: DefaultUnifiedPushDistributorProvider, @JvmField val openDistributorWebPage: AssetHelper, @JvmField val stringProvider: AndroidStringProvider)
