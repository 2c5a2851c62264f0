package io.element.android.features.location.impl.live.service

import android.content.Context
import io.element.android.services.toolbox.api.systemclock.SystemClock

/**
 * Coordinates the live location shares.
 */
class LiveLocationSharingCoordinator(@JvmField val context: Context, @JvmField val systemClock: SystemClock)
