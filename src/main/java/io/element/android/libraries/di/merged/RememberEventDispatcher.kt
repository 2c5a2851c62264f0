// Its callers name this app class after a class of the Compose runtime, which is on the class path:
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

    constructor()

    /** The graph fills the slots above in their declared order. */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?) {
        abandoning = p0
        traceContext = p1
        remembering = p2
        currentRememberingList = p3
        leaving = p4
        sideEffects = p5
        rememberSet = p6
        releasing = p7
        ignoreLeavingSet = p8
        pausedPlaceholders = p9
        nestedRemembersLists = p10
    }
}
