package io.element.android.features.rageshake.impl.bugreport

/** A merged class: one of the app's small bindings, [kind] picks which. */
class DefaultBugReportEntryPoint(@JvmField val kind: Int) {
    /** The session graph names the bug-report entry point with no kind: the same binding as kind 0. */
    constructor() : this(0)
}
