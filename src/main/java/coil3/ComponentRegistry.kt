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
    }
}
