package com.brimelio.internal

/**
 * A merged class of the shrunk build: kind 1 is built over the user agent provider.
 */
class GzipRequestInterceptor(@JvmField val kind: Int, @JvmField val userAgentProvider: Any?)
