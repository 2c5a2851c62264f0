package io.element.android.features.rageshake.impl.preferences

import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.libraries.core.ScopesHolder

/**
 * Presents the shake-to-report settings.
 */
class DefaultRageshakePreferencesPresenter(@JvmField val rageShake: DefaultRageShake, @JvmField val rageshakeDataStore: ScopesHolder, @JvmField val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability)
