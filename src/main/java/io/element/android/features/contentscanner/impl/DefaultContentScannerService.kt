package io.element.android.features.contentscanner.impl

import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import kotlinx.coroutines.CoroutineScope

/**
 * Checks media content with the homeserver's content scanner.
 */
class DefaultContentScannerService(@JvmField val contentScanner: RustContentScanner, @JvmField val coroutineScope: CoroutineScope, @JvmField val dispatchers: CoroutineDispatchers) : ContentScannerService
