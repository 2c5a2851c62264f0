package io.element.android.features.rageshake.impl

import io.element.android.features.rageshake.api.RageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider

/**
 * Tells whether bug reports can be sent.
 */
class DefaultRageshakeFeatureAvailability(@JvmField val bugReporterUrlProvider: DefaultBugReporterUrlProvider) : RageshakeFeatureAvailability {
    /** Bug reports can be sent only when there is a URL to send them to. */
    override fun isAvailable(): Boolean = bugReporterUrlProvider.provide() != null
}
