/*
 * Models how a background task ended without success: early termination, an error message, or a
 * panic with optional message and backtrace.
 */
package uniffi.matrix_sdk_common

sealed class BackgroundTaskFailureReason {
    
    object EarlyTermination : BackgroundTaskFailureReason()
    
    data class Error(
        val `error`: kotlin.String
    ) : BackgroundTaskFailureReason()
    
    data class Panic(
        val `message`: kotlin.String?, 
        val `panicBacktrace`: kotlin.String?
    ) : BackgroundTaskFailureReason()
    
}
