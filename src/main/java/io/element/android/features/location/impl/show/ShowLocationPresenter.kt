package io.element.android.features.location.impl.show

/**
 * A merged presenter class: the media screens keep their factory in [buildMeta].
 */
class ShowLocationPresenter(val buildMeta: Any?) {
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
