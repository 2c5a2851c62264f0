package io.element.android.libraries.indicator.impl

import io.element.android.libraries.indicator.api.IndicatorService

/** Tells where indicators are needed, from the session's verification and encryption state. */
class DefaultIndicatorService(
    /** Provider of the session verification service. */
    @JvmField val sessionVerificationService: Any? = null,
    /** Provider of the encryption service. */
    @JvmField val encryptionService: Any? = null,
) : IndicatorService
