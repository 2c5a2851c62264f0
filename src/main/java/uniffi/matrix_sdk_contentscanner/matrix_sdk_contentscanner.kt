/*
 * Library name comes from its override property when set, otherwise matrix_sdk_ffi.
 */
package uniffi.matrix_sdk_contentscanner

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_contentscanner.libraryOverride") ?: "matrix_sdk_ffi"
