package io.element.android.features.call.impl.utils

import io.element.android.libraries.androidutils.json.DefaultJsonProvider

/**
 * A merged class: kind 0 (de)serializes the call widget's messages.
 */
class WidgetMessageSerializer(@JvmField val json: DefaultJsonProvider, @JvmField val kind: Int)
