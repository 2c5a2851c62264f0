package io.element.android.features.space.impl.addroom

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AddRoomToSpacePresenter(
    /** The graph's providers for it, in the order it passes them: space room list, space service, search data source factory. */
    vararg deps: Any?
) {
    @JvmField val deps: Array<out Any?> = deps
}
