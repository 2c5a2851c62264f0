package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composable
import io.element.android.features.home.impl.spaces.HomeSpacesState
import io.element.android.features.logout.api.LogoutState
import io.element.android.libraries.architecture.Presenter

/**
 * A merged class: several presenters over the client or a room and one more
 * dependency, [kind] picks which (-1 for those built without a kind).
 */
class ReportRoomPresenter : Presenter<Any> {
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

    /** The state of the presenter its kind names: the home screen's spaces (2), logging out (9). */
    @Composable
    override fun present(): Any = when (kind) {
        2 -> HomeSpacesState()
        9 -> LogoutState()
        else -> throw UnsupportedOperationException("ReportRoomPresenter kind $kind presents no state")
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
