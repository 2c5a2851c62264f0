package io.element.android.libraries.core

/**
 * A merged class (named after a class of the crash reporter): one of the
 * app's small bindings, [kind] picks which, built over the one object it keeps in [options].
 */
class OptionsHolder(@JvmField val kind: Int, @JvmField val options: Any?)
