/*
 * Runs MainActivity against a local UpdateServer and checks the update dialog. The dialog appears,
 * with version details and a button that opens the served URL, when the served versionCode is
 * above the installed one. The tests also check that no dialog appears when the code is not newer,
 * is missing, or the body is not JSON, or when no server URL is set. The same holds when the app
 * was installed from a store or a dialog for that code was recorded in shared preferences within
 * the last day. A shown dialog is recorded, so a second open within the day stays quiet.
 */
package io.element.android.x

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * A server reply with versionCode 101, above the installed code, plus a name, a download URL
     * and notes.
     */
    private val newer = """{"versionCode": 101, "versionName": "1.0.1", "url": "http://127.0.0.1/app/", "notes": "fixes"}"""

    /** Opens the app and waits until the check has answered, then returns the dialog it shows. */
    private fun open(server: UpdateServer?): Pair<MainActivity, AlertDialog?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls for at most 5 seconds in total.
        val deadline = System.currentTimeMillis() + 5000
        // Once the server has answered a request, or there is no server, the loop waits 500 ms
        // more for a dialog before deciding none will come.
        var quietUntil = Long.MAX_VALUE
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() < quietUntil) {
            // Runs work posted to the main looper, such as the check's result coming back from a
            // background thread.
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.let { return activity to it }
            if (quietUntil == Long.MAX_VALUE && (server == null || server.requests.get() > 0)) {
                quietUntil = System.currentTimeMillis() + 500
            }
            // Gives the background check time to progress between polls.
            Thread.sleep(10)
        }
        return activity to null
    }

    @Test
    fun newerVersionShowsDialogThatOpensTheUrl() {
        UpdateServer(newer).use { server ->
            val (activity, dialog) = open(server)
            dialog!!
            assertEquals("Обновление Sample Chat", shadowOf(dialog).title)
            assertEquals("Установлена 1.0.0, доступна 1.0.1.\n\nfixes", shadowOf(dialog).message)
            assertEquals("Позже", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
            // The positive button must start a VIEW intent for the served URL.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Скачать", text) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("http://127.0.0.1/app/", started.dataString)
            // Shown once: opening again within a day stays quiet.
            ShadowAlertDialog.reset()
            assertNull(open(server).second)
        }
    }

    @Test
    fun laterClosesTheDialog() {
        UpdateServer("""{"versionCode": 101}""").use { server ->
            val dialog = open(server).second!!
            // Without a versionName, the message shows the code, 101, as the available version.
            assertEquals("Установлена 1.0.0, доступна 101.", shadowOf(dialog).message)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun quietSkips() {
        // The body is passed as the assertion message so that a failure shows which reply let a
        // dialog through.
        for (body in listOf("""{"versionCode": 100}""", """{"versionName": "9"}""", "not json")) {
            UpdateServer(body).use { server -> assertNull(body, open(server).second) }
        }
        // With no server running, no update URL property is set, and no dialog is expected.
        assertNull(open(null).second)
    }

    @Test
    fun storeInstallSkipsTheCheck() {
        val context = RuntimeEnvironment.getApplication()
        // Sets the install source to a store package, so the check is skipped and the server gets
        // no request.
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "ru.vk.store", "ru.vk.store")
        UpdateServer(newer).use { server ->
            assertNull(open(server).second)
            assertEquals(0, server.requests.get())
        }
    }

    @Test
    fun shownInTheLastDayIsSkipped() {
        // Records a dialog for code 101 shown one minute ago; commit writes it synchronously,
        // before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("itcode_update", Context.MODE_PRIVATE)
            .edit().putLong("shown_101", System.currentTimeMillis() - 60_000).commit()
        UpdateServer(newer).use { server -> assertNull(open(server).second) }
    }
}
