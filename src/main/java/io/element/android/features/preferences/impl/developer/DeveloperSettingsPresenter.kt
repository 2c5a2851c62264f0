package io.element.android.features.preferences.impl.developer

/** Names the graph factories nested in it. */
class DeveloperSettingsPresenter {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
