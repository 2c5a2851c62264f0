package io.element.android.features.verifysession.impl.incoming

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService

/**
 * Follows an incoming verification request.
 */
class IncomingVerificationStateMachine(@JvmField val sessionVerificationService: RustSessionVerificationService)
