package io.element.android.features.reportroom.impl

/**
 * A merged class of the shrunk build: several presenters over the client or a room and one more
 * dependency, [kind] picks which (-1 for those built without a kind).
 */
class ReportRoomPresenter {
    @JvmField var kind: Int = -1
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor()

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(first: Any?) {
        this.first = first
    }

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
