package io.element.android.libraries.core

/**
 * A merged class (named after a class of the crash reporter): one of the
 * app's small bindings, built over the one object it keeps in [scopes].
 */
class ScopesHolder(@JvmField var scopes: Any?) {
    constructor() : this(null)
}
