package io.element.android.features.verifysession.impl.outgoing

/** Names the graph factories nested in it. */
class OutgoingVerificationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
