package io.element.android.features.linknewdevice.impl.screens.qrcode

/** Names the graph factories nested in it. */
class ShowQrCodePresenter {
    interface Factory {
        class Impl : Factory
    }
}
