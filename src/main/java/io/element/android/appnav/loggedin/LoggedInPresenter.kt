package io.element.android.appnav.loggedin

import dev.zacsweers.metro.internal.Factory

class LoggedInPresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
