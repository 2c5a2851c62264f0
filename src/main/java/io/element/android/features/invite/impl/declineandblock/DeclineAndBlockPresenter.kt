package io.element.android.features.invite.impl.declineandblock

/** Names the graph factories nested in it. */
class DeclineAndBlockPresenter {
    interface Factory {
        class Impl : Factory
    }
}
