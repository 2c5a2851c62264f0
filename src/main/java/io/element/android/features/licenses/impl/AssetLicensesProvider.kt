package io.element.android.features.licenses.impl

import android.content.Context
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/**
 * Reads the licences of the app's dependencies from its assets.
 */
class AssetLicensesProvider(@JvmField val context: Context, @JvmField val dispatchers: CoroutineDispatchers)
