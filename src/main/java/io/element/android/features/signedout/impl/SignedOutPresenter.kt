package io.element.android.features.signedout.impl

/** Names the graph factories nested in it. */
class SignedOutPresenter {
    interface Factory {
        class Impl : Factory
    }
}
