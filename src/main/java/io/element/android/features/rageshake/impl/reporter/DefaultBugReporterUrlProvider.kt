package io.element.android.features.rageshake.impl.reporter

/**
 * Gives the URL bug reports are sent to.
 */
class DefaultBugReporterUrlProvider
