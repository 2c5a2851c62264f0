// Its callers name this app class after a class of the HTTP client library, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class Dispatcher {
    @JvmField var executorServiceOrNull: Any? = null
    @JvmField var readyAsyncCalls: Any? = null
    @JvmField var runningAsyncCalls: Any? = null
    @JvmField var runningSyncCalls: Any? = null

    constructor()

    /** The graph fills the slots above in their declared order, the kind last. */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, kind: Int) {
        executorServiceOrNull = p0
        readyAsyncCalls = p1
        runningAsyncCalls = p2
        runningSyncCalls = p3
    }
}
