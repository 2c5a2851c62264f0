package io.element.android.libraries.matrix.impl.encryption

/**
 * The encryption service of the session.
 */
class RustEncryptionService
