package io.element.android.features.login.impl.screens.classic.loginwithclassic

/** Names the graph factories nested in it. */
class LoginWithClassicPresenter {
    interface Factory {
        class Impl : Factory
    }
}
