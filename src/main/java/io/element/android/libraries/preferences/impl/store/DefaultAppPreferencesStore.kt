package io.element.android.libraries.preferences.impl.store

import android.content.Context
import android.content.SharedPreferences
import io.element.android.libraries.matrix.api.tracing.LogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's settings, kept in its shared preferences.
 */
class DefaultAppPreferencesStore(context: Context) {
    /** The graph builds it with the build's metadata (its provider) and the data store factory, over the app's context. */
    constructor(buildMeta: Any?, dataStoreFactory: DefaultPreferencesDataStoreFactory) : this(dataStoreFactory.appContext) {
        this.buildMeta = buildMeta
    }

    /** Provider of the build's metadata, when the graph built it. */
    @JvmField var buildMeta: Any? = null

    private val prefs = context.getSharedPreferences("elementx_preferences", Context.MODE_PRIVATE)

    private fun logLevel() = LogLevel.valueOf(prefs.getString("logLevel", LogLevel.INFO.name)!!)

    /** The stored level, then each level stored later, through this store or any other. */
    fun getLogLevelFlow(): Flow<LogLevel> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "logLevel") trySend(logLevel())
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(logLevel())
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun setLogLevel(level: LogLevel) {
        prefs.edit().putString("logLevel", level.name).apply()
    }
}
