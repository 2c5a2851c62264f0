package io.element.android.features.rageshake.impl.logs

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

/**
 * Removes the log files.
 */
class DefaultLogFilesRemover(@JvmField val bugReporter: DefaultBugReporter)
