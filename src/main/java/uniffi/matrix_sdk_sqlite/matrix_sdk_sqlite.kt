/*
 * Chooses the native library name: the override system property if set, else matrix_sdk_ffi.
 */
package uniffi.matrix_sdk_sqlite

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_sqlite.libraryOverride") ?: "matrix_sdk_ffi"
