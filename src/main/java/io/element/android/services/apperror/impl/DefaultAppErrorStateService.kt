package io.element.android.services.apperror.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Holds the app error shown to the user.
 */
class DefaultAppErrorStateService(@JvmField val stringProvider: AndroidStringProvider)
