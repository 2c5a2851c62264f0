package androidx.room.concurrent

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class FileLock {
    @JvmField var lockFilename: Any? = null
    @JvmField var lockChannel: Any? = null

    // As a binding's product (a merged class): kind picks which, -1 without.
    @JvmField var kind: Int = -1
    @JvmField var dependency: Any? = null
    @JvmField var second: Any? = null

    constructor()

    constructor(dependency: Any?) {
        this.dependency = dependency
    }

    constructor(kind: Int, dependency: Any?, second: Any?) {
        this.kind = kind
        this.dependency = dependency
        this.second = second
        // As a node factory's holder (BugReportNode's, kind 27) the same two objects are its slots.
        this.lockFilename = dependency
        this.lockChannel = second
    }
}
