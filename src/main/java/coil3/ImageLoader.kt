package coil3

/** Names the graph factories nested in it. */
class ImageLoader {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class Builder {
        @JvmField var application: Any? = null
        @JvmField var defaults: Any? = null
        @JvmField var componentRegistry: Any? = null
        @JvmField var extras: Any? = null

        constructor()

        /** The graph fills the four slots in their declared order. */
        constructor(a: Any?, b: Any?, c: Any?, d: Any?) {
            application = a; defaults = b; componentRegistry = c; extras = d
        }
    }
}
