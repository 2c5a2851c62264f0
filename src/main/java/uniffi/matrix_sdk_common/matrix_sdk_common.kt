/*
 * Names the native library: the system property's value if set, else matrix_sdk_ffi.
 */
package uniffi.matrix_sdk_common

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_common.libraryOverride") ?: "matrix_sdk_ffi"
