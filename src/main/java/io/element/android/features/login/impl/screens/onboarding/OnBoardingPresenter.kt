package io.element.android.features.login.impl.screens.onboarding

/** Names the graph factories nested in it. */
class OnBoardingPresenter {
    interface Factory {
        class Impl : Factory
    }
}
