package com.brimelio.internal

import com.brimelio.android.BrimeLioAndroidConfig
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp [Interceptor] that adds user-configured custom HTTP headers
 * to outgoing requests targeting the BrimeLio ingestion host.
 *
 * Reserved headers (Content-Type, User-Agent, Accept-Encoding, Content-Encoding)
 * are skipped — they cannot be overridden.
 *
 * Headers are added only when the request host matches the configured BrimeLio host.
 *
 * @param config The SDK configuration containing the custom headers and host
 */
internal class CustomHeadersInterceptor(
    private val config: BrimeLioAndroidConfig,
) : Interceptor {
    private val configuredHost: String?
    private val requestHeaders: Map<String, String>

    init {
        configuredHost =
            try {
                // A malformed host leaves this null, so no request host matches it and custom
                // headers are never added.
                config.host.toHttpUrl().host
            } catch (e: IllegalArgumentException) {
                null
            }
        // Copied once, so later changes to config.requestHeaders are not seen.
        requestHeaders = config.requestHeaders.toMap()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (requestHeaders.isEmpty() || originalRequest.url.host != configuredHost) {
            return chain.proceed(originalRequest)
        }

        val builder = originalRequest.newBuilder()

        for ((key, value) in requestHeaders) {
            // Locale.ROOT keeps the reserved-name check independent of the device locale, such as
            // Turkish dotted and dotless i.
            val keyLower = key.lowercase(Locale.ROOT)

            when {
                // Reserved headers cannot be overridden (SDK-owned)
                keyLower in RESERVED_HEADERS -> continue

                // Don't overwrite headers already set on the request
                originalRequest.header(key) != null -> continue
            }

            try {
                // OkHttp rejects names or values with illegal characters; only that header is
                // dropped and the rest are still sent.
                builder.header(key, value)
            } catch (e: IllegalArgumentException) {
                config.logger.log("Dropping invalid request header '$key': ${e.message}")
            }
        }

        return chain.proceed(builder.build())
    }

    companion object {
        // Headers the SDK manages. These cannot be overridden by custom headers.
        private val RESERVED_HEADERS =
            setOf(
                "content-type",
                "user-agent",
                "accept-encoding",
                "content-encoding",
            )
    }
}
