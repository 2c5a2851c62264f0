package com.fentevel.epitaph.core

/** A merged class: one of the app's small bindings, [kind] picks which. */
class FD(@JvmField val kind: Int)
