package io.element.android.features.contentscanner.api

/**
 * Checks media content before it is shown.
 */
interface ContentScannerService
