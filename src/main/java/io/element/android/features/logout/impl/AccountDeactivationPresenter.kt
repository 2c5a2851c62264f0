package io.element.android.features.logout.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AccountDeactivationPresenter(
    /** The provider the graph builds it on. */
    @JvmField val dependency: Any?,
)
