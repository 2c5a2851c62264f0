package io.element.android.features.startchat.impl.userlist

/** Names the presenter factory the session graph builds. */
class DefaultUserListPresenter {
    interface DefaultUserListFactory {
        /** The graph's dependencies for this presenter, in the order it passes them. */
        class Impl(vararg val deps: Any?) : DefaultUserListFactory
    }
}
