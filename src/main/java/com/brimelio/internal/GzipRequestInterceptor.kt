package com.brimelio.internal

import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A merged class: kind 1 is built over the user agent provider.
 */
class GzipRequestInterceptor(@JvmField val kind: Int, @JvmField val userAgentProvider: Any?) : Interceptor {
    /** Kind 1, the app's user agent interceptor: every request carries the app's user agent. */
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = (userAgentProvider as DefaultUserAgentProvider).userAgent
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
