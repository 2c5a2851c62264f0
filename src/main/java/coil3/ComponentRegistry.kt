package coil3

/** Names the graph factories nested in it. */
class ComponentRegistry {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class Builder {
        @JvmField var interceptors: Any? = null
        @JvmField var mappers: Any? = null
        @JvmField var keyers: Any? = null
        @JvmField var lazyFetcherFactories: Any? = null
        @JvmField var lazyDecoderFactories: Any? = null

        constructor()

        /** The application graph fills the five slots in their declared order. */
        constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) {
            interceptors = a; mappers = b; keyers = c; lazyFetcherFactories = d; lazyDecoderFactories = e
        }
    }
}
