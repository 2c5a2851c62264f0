package io.element.android.features.login.impl.qrcode

import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService

/**
 * Signs in by scanning a QR code.
 */
class DefaultQrCodeLoginManager(@JvmField val authenticationService: MatrixAuthenticationService)
