package io.element.android.features.location.impl.common.userlocation

import android.content.Context

/**
 * The device's own location source: its flow registers a location listener and a receiver for
 * location-settings changes on [context], and takes both off when the flow closes.
 */
class PlatformLocationProvider(val context: Context)
