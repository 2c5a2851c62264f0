package io.element.android.features.linknewdevice.impl.screens.number

/** Names the graph factories nested in it. */
class EnterNumberPresenter {
    interface Factory {
        class Impl : Factory
    }
}
