package io.element.android.features.preferences.impl.moderation

import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the media preview settings of the session.
 */
class DefaultMediaPreviewConfigStateStore(@JvmField val sessionCoroutineScope: CoroutineScope, @JvmField val mediaPreviewService: RustMediaPreviewService, @JvmField val snackbarDispatcher: SnackbarDispatcher)
