package io.element.android.features.securityandprivacy.impl.root

/** Names the graph factories nested in it. */
class SecurityAndPrivacyPresenter {
    interface Factory {
        class Impl : Factory
    }
}
