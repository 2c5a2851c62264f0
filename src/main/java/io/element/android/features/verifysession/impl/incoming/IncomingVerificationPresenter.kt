package io.element.android.features.verifysession.impl.incoming

/** Names the graph factories nested in it. */
class IncomingVerificationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
