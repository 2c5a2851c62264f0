package io.element.android.features.space.impl.leave

/**
 * A merged class: several presenters over one or two dependencies, [kind]
 * picks which (-1 for the one built without a kind, over [dependency] and [second]).
 */
class LeaveSpacePresenter {
    @JvmField var kind: Int = -1
    @JvmField var dependency: Any? = null
    @JvmField var second: Any? = null

    constructor()

    constructor(kind: Int, dependency: Any?) {
        this.kind = kind
        this.dependency = dependency
    }

    constructor(dependency: Any?, second: Any?) {
        this.dependency = dependency
        this.second = second
    }

    interface Factory {
        class Impl : Factory
    }
}
