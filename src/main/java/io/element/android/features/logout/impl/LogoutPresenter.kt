package io.element.android.features.logout.impl

/**
 * A merged class: the logout presenter and other presenters over two or three
 * dependencies, [kind] picks which (-1 for those built without a kind).
 */
class LogoutPresenter {
    @JvmField var kind: Int = -1
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    constructor()

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Built on four dependencies with its kind.
    @JvmField var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(first, second, third, kind) {
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
