package io.element.android.libraries.matrix.impl

/**
 * Gives the builder of the Matrix client.
 */
class RustClientBuilderProvider
