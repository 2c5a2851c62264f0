// The shrunk build names this app class after a class of the Compose runtime, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class RememberEventDispatcher {
    @JvmField var abandoning: Any? = null
    @JvmField var traceContext: Any? = null
    @JvmField var remembering: Any? = null
    @JvmField var currentRememberingList: Any? = null
    @JvmField var leaving: Any? = null
    @JvmField var sideEffects: Any? = null
    @JvmField var rememberSet: Any? = null
    @JvmField var releasing: Any? = null
    @JvmField var ignoreLeavingSet: Any? = null
    @JvmField var pausedPlaceholders: Any? = null
    @JvmField var nestedRemembersLists: Any? = null
}
