/*
 * Exercises three helpers through what they return. ValueList serves as a permission-state list, a
 * counter and a header list. HandlerHolder serves as a connection gate over SentryOptions, as an
 * image-picker registration on an activity and as a weak holder of the current activity.
 * NopLoggerFactory serves as a logger source and as a byte codec for AnrStackTrace. Each test
 * builds its own inputs, and Robolectric supplies the activities and delivers the results, so the
 * tests share no state.
 */
package io.element.android.libraries.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import io.sentry.IConnectionStatusProvider
import io.sentry.IConnectionStatusProvider.ConnectionStatus
import io.sentry.SentryOptions
import io.sentry.android.core.`ActivityLifecycleIntegration$$ExternalSyntheticLambda7`
import io.sentry.android.core.anr.AnrStackTrace
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.slf4j.helpers.NOPLogger

@OptIn(ExperimentalPermissionsApi::class)
@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    @Test
    fun valueListPreviewsPermissionsAndGroups() {
        val denied = PermissionStatus.Denied(shouldShowRationale = false)
        // Only MIC has an entry in the status map, so CAMERA is expected to fall back to Granted
        // and only MIC to count as revoked.
        val states = ValueList(listOf("CAMERA", "MIC"), mapOf("MIC" to denied))
        assertEquals(listOf(PreviewPermissionState("CAMERA", PermissionStatus.Granted), PreviewPermissionState("MIC", denied)), states.permissions)
        assertEquals(listOf(PreviewPermissionState("MIC", denied)), states.revokedPermissions)
        // Duplicates are counted: "a" appears twice and "b" once.
        assertEquals(mapOf("a" to 2, "b" to 1), ValueList(listOf("a", "b", "a")).eachCount())
        // The two "a" entries differ in case, and "2 " carries a trailing space. removeAll("a") is
        // expected to drop both, leaving only the pair added through addUnsafeNonAscii, which
        // values lists as name then value.
        val headers = ValueList(6).apply { add("a", "1"); add("A", "2 "); addUnsafeNonAscii("b", "ü") }
        headers.removeAll("a")
        assertEquals(listOf("b", "ü"), headers.values)
    }

    /**
     * The dynamic proxy answers every call on IConnectionStatusProvider with the fixed status, so
     * the holder's options report that status whatever they ask.
     */
    private fun gate(status: ConnectionStatus) = HandlerHolder(SentryOptions().apply {
        connectionStatusProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IConnectionStatusProvider::class.java)) { _, _, _ -> status }
            as IConnectionStatusProvider
    })

    @Test
    fun handlerHolderGatesPicksAndHolds() {
        // Only DISCONNECTED is expected to read as not connected; UNKNOWN and NO_PERMISSION both
        // count as connected.
        assertEquals(listOf(true, true, true, false), listOf(ConnectionStatus.CONNECTED, ConnectionStatus.UNKNOWN,
            ConnectionStatus.NO_PERMISSION, ConnectionStatus.DISCONNECTED).map { gate(it).isConnected })

        val picked = mutableListOf<Uri?>()
        val callback = `ActivityLifecycleIntegration$$ExternalSyntheticLambda7` { picked += it }
        // A plain Activity yields null from register, while the ComponentActivity below yields a
        // launcher.
        assertNull(HandlerHolder.register(Robolectric.buildActivity(Activity::class.java).setup().get(), callback))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Launching should start an activity for result with the picker action and an image MIME
        // type, which the shadow records as the next started request.
        HandlerHolder.register(activity, callback)!!.launch()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStoreAction, request.intent.action)
        assertEquals("image/*", request.intent.type)
        // Delivering RESULT_OK with a data URI is expected to reach the callback once, with
        // exactly that URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://shot")))
        assertEquals(listOf(Uri.parse("content://shot")), picked)

        val holder = HandlerHolder(0)
        // Calling setActivity twice with the same activity must keep the same handler object, and
        // that handler is a WeakReference to the activity.
        holder.setActivity(activity)
        val held = holder.handler
        holder.setActivity(activity)
        assertSame(held, holder.handler)
        assertSame(activity, (holder.handler as WeakReference<*>).get())
    }

    @Test
    fun nopLoggerFactoryConvertsAnrStackTraces() {
        val factory = NopLoggerFactory()
        // getLogger is expected to return the shared NOP_LOGGER instance.
        assertSame(NOPLogger.NOP_LOGGER, factory.getLogger("any"))
        // A trace with timestamp 42 and two frames, one of them without a file name, so the round
        // trip must also carry a null file name.
        val trace = AnrStackTrace(42, arrayOf(StackTraceElement("A", "run", null, 7), StackTraceElement("B", "call", "B.kt", 9)))
        val bytes = ByteArrayOutputStream().also { factory.toStream(trace, it) }.toByteArray()
        val read = factory.from(bytes)!!
        assertEquals(42, read.timestampMs)
        assertArrayEquals(trace.stack, read.stack)
        // Changing the byte at index 1 is expected to make from return null rather than a trace,
        // and so is cutting off the last three bytes.
        assertNull(factory.from(bytes.copyOf().also { it[1] = 2 }))
        assertNull(factory.from(bytes.copyOf(bytes.size - 3)))
    }

    private companion object {
        /**
         * The action that the launched picker intent must carry.
         */
        const val MediaStoreAction = "android.provider.action.PICK_IMAGES"
    }
}
