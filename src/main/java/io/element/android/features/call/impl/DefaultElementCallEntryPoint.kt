package io.element.android.features.call.impl

import android.content.Context
import io.element.android.features.call.impl.utils.DefaultActiveCallManager

/**
 * Starts a call.
 */
class DefaultElementCallEntryPoint(@JvmField val context: Context, @JvmField val activeCallManager: DefaultActiveCallManager)
