package io.element.android.libraries.push.impl.push

import io.element.android.libraries.push.impl.store.DefaultPushDataStore

/**
 * Keeps whether the battery optimization banner was shown.
 */
class DefaultMutableBatteryOptimizationStore(@JvmField val pushDataStore: DefaultPushDataStore)
