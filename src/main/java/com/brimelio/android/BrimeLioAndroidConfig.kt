package com.brimelio.android

/**
 * The settings of the bundled analytics SDK: the ingestion host, the custom headers for its
 * requests, and where it logs.
 */
class BrimeLioAndroidConfig(
    val host: String,
    val requestHeaders: Map<String, String>,
    val logger: BrimeLioLogger,
)

fun interface BrimeLioLogger {
    fun log(message: String)
}
