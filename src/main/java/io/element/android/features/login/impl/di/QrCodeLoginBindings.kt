package io.element.android.features.login.impl.di

import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager

/** What the QR-code login graph offers its screens: the one login manager of the flow. */
interface QrCodeLoginBindings {
    fun qrCodeLoginManager(): DefaultQrCodeLoginManager
}
