package io.element.android.libraries.preferences.impl.store

import android.content.Context
import io.element.android.libraries.matrix.api.tracing.LogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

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
    private val logLevel = MutableStateFlow(LogLevel.valueOf(prefs.getString("logLevel", LogLevel.INFO.name)!!))

    fun getLogLevelFlow(): Flow<LogLevel> = logLevel

    fun setLogLevel(level: LogLevel) {
        prefs.edit().putString("logLevel", level.name).apply()
        logLevel.value = level
    }
}
