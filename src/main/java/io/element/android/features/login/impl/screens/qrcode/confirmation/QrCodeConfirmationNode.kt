package io.element.android.features.login.impl.screens.qrcode.confirmation

/** The app's QrCodeConfirmationNode, as the session graph names it (a key of its node map). */
class QrCodeConfirmationNode
