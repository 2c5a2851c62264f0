package io.element.android.features.preferences.impl.about

/** The app's AboutNodeAssistedFactory, as the application graph names it. */
class AboutNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
