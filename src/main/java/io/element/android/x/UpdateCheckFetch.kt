/*
 * Fetches a JSON version manifest and compares it with the installed build. At most once a day per
 * server version, it shows an update dialog on the main thread. Any failure, from connecting to
 * parsing, is logged at debug level and ends the check without a dialog.
 */
package io.element.android.x

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun checkForUpdate(activity: MainActivity) {
    // The URL comes from the update.url system property, with a built-in default. Both timeouts
    // are 8 seconds.
    val conn = try {
        (URL(System.getProperty("update.url", "https://updates.example/app/version.json"))
            .openConnection() as HttpURLConnection).apply {
            connectTimeout = 8000; readTimeout = 8000
            setRequestProperty("Cache-Control", "no-cache")
        }
    } catch (e: Exception) {
        Timber.d(e, "UpdateCheck: пропускаем (нет сети или нет version.json)")
        return
    }
    val json = try {
        // The whole body is read as one string, and the connection is closed on both success and
        // failure.
        conn.inputStream.bufferedReader().use { it.readText() }.also { conn.disconnect() }
    } catch (e: Exception) {
        conn.disconnect()
        Timber.d(e, "UpdateCheck: пропускаем (нет сети или нет version.json)")
        return
    }
    try {
        val obj = JSONObject(json)
        // versionCode is required, so a missing or non-numeric value throws and is logged below.
        // The name, url and notes fall back to defaults.
        val serverCode = obj.getLong("versionCode")
        val serverName = obj.optString("versionName", serverCode.toString())
        val siteUrl = obj.optString("url", "https://updates.example/app/")
        val notes = obj.optString("notes", "")
        val pi = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // Compare against the installed version code without its last digit
        val installedCode = pi.longVersionCode / 10
        // For an installed code of 12345 the comparison uses 1234, so a server code of 1234 shows
        // nothing while 1235 continues.
        if (serverCode <= installedCode) return
        val prefs = activity.getSharedPreferences("itcode_update", Context.MODE_PRIVATE)
        // The timestamp is kept per server version, so a newer version is announced at once even
        // if an older one was shown within the last day.
        val notifyKey = "shown_$serverCode"
        val lastShown = prefs.getLong(notifyKey, 0L)
        if (System.currentTimeMillis() - lastShown < 24 * 60 * 60 * 1000L) return
        // The time is saved before the dialog appears, so a dialog that fails to show still counts
        // for the next 24 hours.
        prefs.edit().putLong(notifyKey, System.currentTimeMillis()).apply()
        withContext(Dispatchers.Main) { UpdateCheckRunCoroutine(0, activity, pi, serverName, notes, siteUrl).invoke(this) }
    } catch (e: Exception) {
        Timber.d(e, "UpdateCheck: пропускаем (нет сети или нет version.json)")
    }
}
