package io.element.android.libraries.indicator.api

/**
 * Tells the UI where to show indicators that need the user's attention.
 */
interface IndicatorService
