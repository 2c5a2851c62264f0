package io.element.android.libraries.matrix.api.tracing

/**
 * How much the app logs, from the least to the most.
 */
enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE,
}
