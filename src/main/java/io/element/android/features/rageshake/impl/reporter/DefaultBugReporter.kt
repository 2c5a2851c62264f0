package io.element.android.features.rageshake.impl.reporter

/**
 * Sends bug reports.
 */
class DefaultBugReporter
