package io.element.android.features.rageshake.impl.reporter

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Gives the URL bug reports are sent to.
 */
class DefaultBugReporterUrlProvider(
    /** Provider of the enterprise service. */
    @JvmField val enterpriseService: Any? = null,
    /** Provider of the session store. */
    @JvmField val sessionStore: Any? = null,
) {
    /**
     * The URL set in the `bugreport.url` setting, or null when none is set or it is not an
     * http(s) URL: the app names no URL of its own.
     */
    fun provide(): HttpUrl? = System.getProperty(URL_SETTING)?.toHttpUrlOrNull()

    companion object {
        const val URL_SETTING = "bugreport.url"
    }
}
