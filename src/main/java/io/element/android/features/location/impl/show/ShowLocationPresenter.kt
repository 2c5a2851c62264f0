package io.element.android.features.location.impl.show

/**
 * A merged presenter class: the media screens keep their factory in [buildMeta].
 */
class ShowLocationPresenter(val buildMeta: Any?) {
    interface Factory {
        class Impl : Factory
    }
}
