package io.element.android.features.rageshake.impl

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider

/**
 * Tells whether bug reports can be sent.
 */
class DefaultRageshakeFeatureAvailability(@JvmField val bugReporterUrlProvider: DefaultBugReporterUrlProvider)
