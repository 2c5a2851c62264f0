package io.element.android.libraries.network.interceptors

import io.element.android.libraries.matrix.api.tracing.LogLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Reads the app's current log level for the logging interceptor, blocking the calling thread
 * until it is known.
 */
class LogLevelReader(private val interceptor: DynamicHttpLoggingInterceptor) {
    fun read(): LogLevel = runBlocking { interceptor.appPreferencesStore.getLogLevelFlow().first() }
}
