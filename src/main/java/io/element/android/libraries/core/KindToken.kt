package io.element.android.libraries.core

/**
 * A merged class (named after a class of the crash reporter): one of the
 * app's small bindings, [kind] picks which, some built over one [dependency].
 */
class KindToken(@JvmField val kind: Int, @JvmField val dependency: Any?) {
    constructor(kind: Int) : this(kind, null)
}
