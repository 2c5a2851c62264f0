package retrofit2

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class Retrofit {
    @JvmField var serviceMethodCache: Any? = null
    @JvmField var callFactory: Any? = null
    @JvmField var baseUrl: Any? = null
    @JvmField var converterFactories: Any? = null
    @JvmField var callAdapterFactories: Any? = null
    @JvmField var callbackExecutor: Any? = null

    constructor()

    /** The graph fills the slots above in their declared order. */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        serviceMethodCache = p0
        callFactory = p1
        baseUrl = p2
        converterFactories = p3
        callAdapterFactories = p4
        callbackExecutor = p5
    }
}
