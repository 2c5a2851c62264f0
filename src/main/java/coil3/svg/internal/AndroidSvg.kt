package coil3.svg.internal

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class AndroidSvg {
    @JvmField var svg: Any? = null
    @JvmField var renderOptions: Any? = null
    @JvmField var kind: Int = 0

    constructor()

    /** The application graph builds it as (kind, svg, renderOptions). */
    constructor(kind: Int, svg: Any?, renderOptions: Any?) {
        this.kind = kind; this.svg = svg; this.renderOptions = renderOptions
    }
}
