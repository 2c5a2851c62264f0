package io.element.android.features.rageshake.api

/**
 * Whether bug reports by shaking the device can be used.
 */
interface RageshakeFeatureAvailability {
    fun isAvailable(): Boolean
}
