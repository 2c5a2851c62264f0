// Its callers name this app class after a class of the Compose animation library, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
class TransformScopeImpl {
    constructor()

    /** The application graph fills the eight slots in their declared order. */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?) {
        `isAlphaMutated$delegate` = a; `isScaleMutated$delegate` = b; `isTransformOriginMutated$delegate` = c; _transformOrigin = d
        `isVeilMutated$delegate` = e; _veil = f; _alpha = g; _scale = h
    }

    @JvmField var `isAlphaMutated$delegate`: Any? = null
    @JvmField var `isScaleMutated$delegate`: Any? = null
    @JvmField var `isTransformOriginMutated$delegate`: Any? = null
    @JvmField var _transformOrigin: Any? = null
    @JvmField var `isVeilMutated$delegate`: Any? = null
    @JvmField var _veil: Any? = null
    @JvmField var _alpha: Any? = null
    @JvmField var _scale: Any? = null
}
