package io.element.android.libraries.matrix.impl.verification

/**
 * Verifies the session.
 */
class RustSessionVerificationService
