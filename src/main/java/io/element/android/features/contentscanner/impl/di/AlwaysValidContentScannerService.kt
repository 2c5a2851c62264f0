package io.element.android.features.contentscanner.impl.di

import io.element.android.features.contentscanner.api.ContentScannerService

/**
 * The content scanner service used when the homeserver has no content scanner: all content passes.
 */
class AlwaysValidContentScannerService : ContentScannerService
