package io.element.android.libraries.core

/**
 * A merged class (named after a class of the crash reporter): one of the
 * app's small bindings, [kind] picks which, built over the object it keeps in
 * [sentryStackTraceFactory] (none for some kinds).
 */
class TraceFactoryHolder(@JvmField val kind: Int, @JvmField val sentryStackTraceFactory: Any?) {
    constructor(kind: Int) : this(kind, null)
}
