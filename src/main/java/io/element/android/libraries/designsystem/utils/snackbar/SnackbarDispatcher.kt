package io.element.android.libraries.designsystem.utils.snackbar

/**
 * Shows the app's snackbar messages.
 */
class SnackbarDispatcher
