// Its callers name this app class after a library class that is on the class path:
// it keeps the simple name here, so its callers change only their import line.
package io.element.android.libraries.di.merged

/** A merged holder the application graph builds with its dependencies (a kind last, where given). */
class LoadClass(vararg deps: Any?) {
    @JvmField val deps: Array<out Any?> = deps
}
