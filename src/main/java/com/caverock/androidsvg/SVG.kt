package com.caverock.androidsvg

import android.content.Context

/**
 * A merged holder of the objects that one of the app's bindings builds; kind selects the use.
 */
class SVG(@JvmField val context: Context, @JvmField val wallClock: Any?, @JvmField val monotonicClock: Any?, @JvmField val kind: Int)
