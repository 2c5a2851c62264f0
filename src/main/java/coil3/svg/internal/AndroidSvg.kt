package coil3.svg.internal

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class AndroidSvg {
    @JvmField var svg: Any? = null
    @JvmField var renderOptions: Any? = null
}
