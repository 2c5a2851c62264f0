package io.element.android.features.rageshake.impl.reporter

import okhttp3.HttpUrl

/**
 * Gives the URL bug reports are sent to.
 */
class DefaultBugReporterUrlProvider(
    /** Provider of the enterprise service. */
    @JvmField val enterpriseService: Any? = null,
    /** Provider of the session store. */
    @JvmField val sessionStore: Any? = null,
) {
    /** The URL bug reports go to: none, as the app is given no bug-report server. */
    fun provide(): HttpUrl? = null
}
