package io.element.android.features.login.impl.screens.confirmaccountprovider

/** Names the graph factories nested in it. */
class ConfirmAccountProviderPresenter {
    interface Factory {
        class Impl : Factory
    }
}
