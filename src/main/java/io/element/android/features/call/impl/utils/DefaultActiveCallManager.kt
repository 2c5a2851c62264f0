package io.element.android.features.call.impl.utils

/**
 * Tracks the active call.
 */
class DefaultActiveCallManager
