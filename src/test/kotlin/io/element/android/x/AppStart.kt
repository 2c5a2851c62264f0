/*
 * Starts MainActivity under Robolectric while UpdateServer serves stubs/version.json, and prints
 * the app label and the root node's class and lifecycle state. It then waits for an update dialog
 * and prints the dialog's title, message and two buttons. The server lives only inside use, so it
 * is closed however the run ends, including the early return when no dialog appears.
 */
package io.element.android.x

import android.app.AlertDialog
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The README's start command: opens the app as a user does, with stubs/version.json served from
 * this machine, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        UpdateServer(File("stubs/version.json").readText()).use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("Opened ${activity.packageManager.getApplicationLabel(activity.applicationInfo)}")
            // Runs pending main-looper tasks so that work posted during setup has happened before
            // rootNode is read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.rootNode
            println("Root node (hosted by appyx): ${root?.javaClass?.name}, lifecycle ${root?.lifecycle?.currentState}")
            // Polls for up to ten seconds, idling the main looper every 10 ms, because the dialog
            // may be shown by work that is posted later.
            val deadline = System.currentTimeMillis() + 10_000
            while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
            if (dialog == null) {
                println("No update dialog.")
                return
            }
            println("Dialog: ${shadowOf(dialog).title}")
            println(shadowOf(dialog).message)
            println("[${dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text}] [${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}]")
        }
    }
}
