package io.element.android.libraries.matrix.impl

/**
 * Metadata of the Rust SDK that the app is built with.
 */
class RustSdkMetadata
