package io.element.android.features.login.impl.login

import dev.zacsweers.metro.internal.Factory

class LoginModePresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?>
}
