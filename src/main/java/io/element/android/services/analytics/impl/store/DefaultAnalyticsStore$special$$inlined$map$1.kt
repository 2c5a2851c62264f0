package io.element.android.services.analytics.impl.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One value of the analytics store as a flow of the store's data: kind 0 the consent, kind 1
 * whether it was asked. A value never set reads as false.
 */
class `DefaultAnalyticsStore$special$$inlined$map$1`(
    private val data: Flow<Preferences>,
    private val store: DefaultAnalyticsStore,
    private val kind: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val key = if (kind == 0) store.url else store.method
        data.collect { preferences -> collector.emit(key?.let { preferences[it] } ?: false) }
    }
}
