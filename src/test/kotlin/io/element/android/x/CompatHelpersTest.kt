/*
 * Robolectric tests that run the app package's compatibility helpers against the emulated
 * framework. They cover device-type detection from resource qualifiers, zoom-range reading through
 * a proxied CameraMetadata, and suspension helpers that wait for window focus or a keyboard
 * animation. They also cover photo-picker lookups, the SDK extension version, and setters for
 * window and accessibility state. Each test builds its own inputs, calls one or more helpers and
 * checks what they return or change. Qualifiers set through RuntimeEnvironment carry forward
 * within a test, so the device-type checks depend on running in the order shown.
 */
package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.ext.SdkExtensions
import android.util.Range
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.compat.quirk.DeviceQuirks
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.core.impl.Quirks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CompatHelpersTest {
    /**
     * The application context, shared by the tests that need no activity.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deviceType() {
        assertEquals("Mobile", getDeviceType(context))
        // A smallest width of 600dp is what turns the answer from Mobile into Tablet.
        RuntimeEnvironment.setQualifiers("sw600dp")
        assertEquals("Tablet", getDeviceType(context))
        // The leading plus adds television to the existing qualifiers, so the device is both
        // sw600dp and a television, and TV is expected to win over Tablet.
        RuntimeEnvironment.setQualifiers("+television")
        assertEquals("TV", getDeviceType(context))
    }

    /**
     * Builds a CameraMetadata from a dynamic proxy: a call to any method named get returns, or
     * throws, whatever answer gives, and every other method returns the string "0".
     */
    private fun metadata(answer: () -> Any?) = Proxy.newProxyInstance(
        CameraMetadata::class.java.classLoader, arrayOf(CameraMetadata::class.java),
    ) { _, method, _ -> if (method.name == "get") answer() else "0" } as CameraMetadata

    @Test
    fun zoomRange() {
        // A lower bound of 0 is raised to 1 and the upper bound is kept, so (0, 8) comes back as
        // (1, 8).
        assertEquals(Range(1f, 8f), getControlZoomRatioRangeSafely(metadata { Range(0f, 8f) }))
        // With no range reported, the helper falls back to (1, 1).
        assertEquals(Range(1f, 1f), getControlZoomRatioRangeSafely(metadata { null }))
        // The camera's setup loads the device quirks; this device has none.
        DeviceQuirks.all = Quirks(emptyList())
        // When reading the metadata throws, the helper returns null instead of passing the error
        // on.
        assertNull(getControlZoomRatioRangeSafely(metadata { throw AssertionError("broken") }))
    }

    /**
     * Calls the tree observer's dispatch method through reflection, so registered window-focus
     * listeners run as if the window had gained or lost focus.
     */
    private fun focus(view: View, hasFocus: Boolean) = ReflectionHelpers.callInstanceMethod<Unit>(
        view.viewTreeObserver, "dispatchOnWindowFocusChange", ClassParameter.from(Boolean::class.javaPrimitiveType, hasFocus),
    )

    @Test
    fun windowFocusResumesOnceFocused() {
        val view = View(context)
        // The Unconfined dispatcher runs the coroutine on this thread until its first suspension,
        // so the job's state can be read straight after each focus dispatch.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { view.awaitWindowFocus() }
        assertFalse(job.isCompleted)
        // Losing focus leaves the wait suspended; only a dispatch with true completes it.
        focus(view, false)
        assertFalse(job.isCompleted)
        focus(view, true)
        assertTrue(job.isCompleted)
    }

    @Test
    fun keyboardHelpersOnAnAttachedView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Setting the view as the content attaches it to the activity's window before the keyboard
        // helpers run.
        val view = View(activity).also { activity.setContentView(it) }
        view.showKeyboard()
        view.hideKeyboard()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { view.hideKeyboardAndAwaitAnimation() }
        // The job is already complete after launch, so here the hide-and-await call does not stay
        // suspended.
        assertTrue(job.isCompleted)
    }

    @Test
    fun pickerHelpers() {
        assertTrue(isSystemPickerAvailable())
        assertEquals("image/*", getVisualMimeType(PickVisualMedia.ImageOnly))
        // A mix of images and videos has no single MIME type, so the helper returns null.
        assertNull(getVisualMimeType(PickVisualMedia.ImageAndVideo))
    }

    @Test
    fun systemFallbackPickerIsASystemActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Nothing resolves the pick-images intent yet, so there is no fallback picker.
        assertNull(activity.getSystemFallbackPicker())
        val picker = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.android.photopicker"
                name = "PhotopickerActivity"
                // FLAG_SYSTEM marks the resolved application as a system app, matching what the
                // test name requires of the picker.
                applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM }
            }
        }
        // Makes the package manager resolve the pick-images action to this entry.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), picker)
        assertEquals("PhotopickerActivity", activity.getSystemFallbackPicker()?.activityInfo?.name)
    }

    @Test
    fun extensionVersionIsThePlatformsLevel() {
        // The helper must return the same value as the platform's SdkExtensions for the R
        // extension.
        assertEquals(SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R), getExtensionVersion(Build.VERSION_CODES.R))
    }

    @Test
    fun windowAndAccessibilityHelpers() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // Passing false sets LAYOUT_STABLE on the decor view, and passing true clears it again.
        setDecorFitsSystemWindows(window, false)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE != 0)
        setDecorFitsSystemWindows(window, true)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE == 0)
        // The tag given to createAttributionContext is read back unchanged.
        assertEquals("calls", getAttributionTag(context.createAttributionContext("calls")))
        val info = AccessibilityNodeInfo()
        // The state description set on the node is read back through the node's own getter.
        setStateDescription(info, "on")
        assertEquals("on", info.getStateDescription())
    }
}
