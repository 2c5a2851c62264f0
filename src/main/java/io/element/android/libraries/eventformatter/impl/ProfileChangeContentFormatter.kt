package io.element.android.libraries.eventformatter.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Formats profile changes as text.
 */
class ProfileChangeContentFormatter(@JvmField val stringProvider: AndroidStringProvider)
