package io.element.android.features.login.impl.screens.loginpassword

/** Names the graph factories nested in it. */
class LoginPasswordPresenter {
    interface Factory {
        class Impl : Factory
    }
}
