package io.element.android.libraries.core

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

/**
 * A merged class (named after a class of an HTML library): one of the
 * app's bindings over the app's context and build, [kind] picks which.
 */
class AppInfoHolder(
    @JvmField val context: Context,
    @JvmField val buildMeta: BuildMeta,
    @JvmField val versionDetector: OptionsHolder,
    @JvmField val kind: Int,
)
