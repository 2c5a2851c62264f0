package io.element.android.features.networkmonitor.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Tells whether the device is online.
 */
class DefaultNetworkMonitor(@JvmField val context: Context, @JvmField val appCoroutineScope: CoroutineScope) :
    io.element.android.features.networkmonitor.api.NetworkMonitor
