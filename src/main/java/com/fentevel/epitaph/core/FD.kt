package com.fentevel.epitaph.core

/** A merged class of the shrunk build: one of the app's small bindings, [kind] picks which. */
class FD(@JvmField val kind: Int)
