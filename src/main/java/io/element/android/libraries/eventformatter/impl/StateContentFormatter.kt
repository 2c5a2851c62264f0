package io.element.android.libraries.eventformatter.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Formats state events as text.
 */
class StateContentFormatter(@JvmField val stringProvider: AndroidStringProvider)
