package retrofit2

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class Retrofit {
    @JvmField var serviceMethodCache: Any? = null
    @JvmField var callFactory: Any? = null
    @JvmField var baseUrl: Any? = null
    @JvmField var converterFactories: Any? = null
    @JvmField var callAdapterFactories: Any? = null
    @JvmField var callbackExecutor: Any? = null
}
