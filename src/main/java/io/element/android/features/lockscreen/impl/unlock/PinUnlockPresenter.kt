package io.element.android.features.lockscreen.impl.unlock

/** Names the graph factories nested in it. */
class PinUnlockPresenter {
    interface Factory {
        class Impl : Factory
    }
}
