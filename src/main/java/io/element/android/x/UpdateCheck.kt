/*
 * Gathers platform helpers around one entry point, run, which reads which package installed the
 * app and, unless it is one excluded installer, starts the update check on the IO dispatcher. Most
 * of the other code manages launcher shortcuts. Each add, remove, disable or usage report goes
 * first to the system ShortcutManager on API levels that have it, then to a
 * ShortcutInfoCompatSaver, then to each ShortcutInfoChangeListener declared in the manifest. The
 * saver and the listener list are found by reflection once and cached in the two volatile
 * top-level fields, so all shortcut calls share them. The remaining helpers cover showing and
 * hiding the keyboard, waiting for window focus, guessing the device type, reading the camera zoom
 * range and small API-level shims.
 */
@file:JvmName("UpdateCheck")

package io.element.android.x

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Insets
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Range
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk
import androidx.camera.camera2.compat.quirk.DeviceQuirks
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.core.Logger
import androidx.compose.ui.graphics.AndroidPath
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoChangeListener
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutInfoCompatSaver
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Filled lazily by getShortcutInfoListeners and then reused for the life of the process. Null
 * means discovery has not run yet; an empty list means it ran and found no listeners.
 */
@Volatile
@JvmField
var sShortcutInfoChangeListeners: ArrayList<ShortcutInfoChangeListener?>? = null

/**
 * Filled lazily by getShortcutInfoSaverInstance. Once set, it holds either the reflectively loaded
 * share-target saver or a no-op saver, so after the first call it stays non-null.
 */
@Volatile
@JvmField
var sShortcutInfoCompatSaver: ShortcutInfoCompatSaver<Void?>? = null

/**
 * Suspends until this view's window has focus. It resumes at once if the window already has focus;
 * otherwise a ViewWindowFocusListener resumes it on the first focus gain.
 */
suspend fun View.awaitWindowFocus() {
    suspendCancellableCoroutine<Unit> { continuation: CancellableContinuation<Unit> ->
        if (hasWindowFocus()) {
            continuation.resume(Unit)
        } else {
            // The listener removes itself when it resumes the continuation, so it handles only one
            // focus gain.
            val listener = ViewWindowFocusListener(this, continuation)
            viewTreeObserver.addOnWindowFocusChangeListener(listener)
            // Cancellation also removes the listener, so a cancelled wait leaves no observer on
            // the view tree.
            continuation.invokeOnCancellation {
                viewTreeObserver.removeOnWindowFocusChangeListener(listener)
            }
        }
    }
}

/**
 * Inside the extension, the Context member with the same name takes precedence over this
 * extension. The call therefore goes to the platform method and does not recurse.
 */
fun Context.createAttributionContext(attributionTag: String): Context? = createAttributionContext(attributionTag)

fun createWithAdaptiveBitmapContentUri(uri: Uri?): Icon {
    return Icon.createWithAdaptiveBitmapContentUri(uri)
}

/**
 * Disables the given shortcuts in the system launcher on API 25 and up, then tells each discovered
 * listener that they were removed. The saver's contents are left unchanged.
 */
fun disableShortcuts(context: Context, shortcutIds: List<String?>, disabledMessage: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        context.getSystemService(ShortcutManager::class.java)
            .disableShortcuts(shortcutIds, disabledMessage)
    }
    // The result is unused; the call only makes sure the saver cache is initialised.
    getShortcutInfoSaverInstance(context)
    // The !! relies on getShortcutInfoListeners filling the cache before it returns it.
    for (shortcutInfoChangeListener in getShortcutInfoListeners(context)!!) {
        shortcutInfoChangeListener!!.onShortcutRemoved(shortcutIds)
    }
}

fun getAttributionTag(context: Context): String? {
    return context.attributionTag
}

/**
 * Reads the zoom ratio range from camera metadata and sanitises it. A missing value becomes 1.0 to
 * 1.0, and any bound that is negative or within two ulps of zero is replaced by 1.0, so a reported
 * 0.0 to 10.0 comes back as 1.0 to 10.0. Null is returned only when the read throws an
 * AssertionError.
 */
fun getControlZoomRatioRangeSafely(cameraMetadata: CameraMetadata): Range<Float>? {
    try {
        val range = cameraMetadata[CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE]
        if (range == null) {
            // Return a default zoom range when the value can't be read.
            if (Logger.isWarnEnabled("CXCP")) {
                Log.w(
                    "CXCP", "Failed to read CONTROL_ZOOM_RATIO_RANGE for " +
                            cameraMetadata.camera + "!"
                )
            }
            return Range<Float>(1.0f, 1.0f)
        } else {
            var lowerRange: Float
            // Comparing against 2 * ulp of the bound treats zero as invalid: for 0.0f the ulp is
            // Float.MIN_VALUE, 0 is less than twice that, and the bound is replaced.
            if ((abs(range.lower) < 2.0 * Math.ulp(abs(range.lower)))
                || (range.getLower() < 0)
            ) {
                if (Logger.isWarnEnabled("CXCP")) {
                    Log.w("CXCP", "Invalid lower zoom range detected: ${range.getLower()}")
                }
                lowerRange = 1.0f
            } else {
                lowerRange = range.getLower()!!
            }
            var upperRange: Float
            if ((abs(range.upper) < 2.0 * Math.ulp(abs(range.upper)))
                || (range.getUpper() < 0)
            ) {
                if (Logger.isWarnEnabled("CXCP")) {
                    Log.w("CXCP", "Invalid upper zoom range detected: ${range.getUpper()}")
                }
                upperRange = 1.0f
            } else {
                upperRange = range.getUpper()!!
            }
            return Range<Float>(lowerRange, upperRange)
        }
    } catch (e: AssertionError) {
        // Devices listed under this quirk get only a debug message, while other devices log an
        // error. Both cases then fall through to the warning and the null result.
        if (DeviceQuirks.all
                .get(ControlZoomRatioRangeAssertionErrorQuirk::class.java) != null
        ) {
            if (Logger.isDebugEnabled("CXCP")) {
                Log.d(
                    "CXCP", ("Device is known to throw an exception while retrieving the"
                            + " value for CameraCharacteristics" + ".CONTROL_ZOOM_RATIO_RANGE."
                            + " CONTROL_ZOOM_RATIO_RANGE is not supported." + " [Manufacturer: "
                            + Build.MANUFACTURER + ", Model: "
                            + Build.MODEL + ", API Level: "
                            + Build.VERSION.SDK_INT + "].")
                )
            }
        } else if (Logger.isErrorEnabled("CXCP")) {
            Log.e(
                "CXCP",
                ("Exception thrown while retrieving the value for "
                        + "CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE on devices not"
                        + " known to throw exceptions during this operation. "
                        + "Please file an issue at"
                        + " https://issuetracker.google.com/issues/new?component=618491&template=1257717"
                        + " with this error message [Manufacturer: " + Build.MANUFACTURER
                        + ", Model: " + Build.MODEL + ", API Level: "
                        + Build.VERSION.SDK_INT + "]. "
                        + "CONTROL_ZOOM_RATIO_RANGE is not available."), e
            )
        }

        if (Logger.isWarnEnabled("CXCP")) {
            Log.w("CXCP", "AssertionError: failed to get CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE", e)
        }
        return null
    }
}

/**
 * Classifies the device as "TV", "Tablet" or "Mobile", or returns null when nothing fits. The TV
 * check wins over size. After that, the configuration's smallest width decides, with 600 dp or
 * more meaning tablet. The physical diagonal is measured only when the smallest width is
 * undefined.
 */
fun getDeviceType(context: Context): String? {
    val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()

    // Either the vendor TV system feature or the television UI mode counts as TV.
    if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
        (context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
        return "TV"
    }

    // Use the configuration's smallest screen width first
    val smallestScreenWidth: Int = context.getResources().getConfiguration().smallestScreenWidthDp
    var deviceType: String? = null
    if (smallestScreenWidth != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
        deviceType = if (smallestScreenWidth >= 600) "Tablet" else "Mobile"
    }

    // Fall back to screen size + DPI
    if (deviceType == null) {
        val wm: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (wm != null) {
            val screenWidthInches: Double
            val screenHeightInches: Double
            // From API 30 the current window bounds are divided by the configuration density.
            // Before that, the display's pixel size is divided by the physical DPI of each axis.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds: Rect = wm.getCurrentWindowMetrics().getBounds()
                val dpi: Int = context.getResources().getConfiguration().densityDpi
                screenWidthInches = bounds.width().toDouble() / dpi
                screenHeightInches = bounds.height().toDouble() / dpi
            } else {
                screenWidthInches = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
                screenHeightInches = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi
            }
            val screenDiag = sqrt(
                screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0)
            )
            // A diagonal from 3 to 6.9 inches is Mobile, and above 6.9 up to 18 is Tablet. For
            // example, 1080 x 2400 px at 420 dpi gives about 2.57 x 5.71 inches, a diagonal of
            // about 6.27, so Mobile. Anything under 3 or over 18 leaves null.
            deviceType = if (screenDiag >= 3 && screenDiag <= 6.9) "Mobile" else if (screenDiag > 6.9 && screenDiag <= 18) "Tablet" else null
        }
    }
    return deviceType
}

/**
 * On API 25 and up, returns the system's dynamic shortcuts wrapped as ShortcutInfoCompat. Below
 * that, it only initialises the saver, swallowing any failure, and returns an empty list.
 */
fun getDynamicShortcuts(context: Context): ArrayList<ShortcutInfoCompat?> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val list: MutableList<ShortcutInfo?> =
            context.getSystemService(ShortcutManager::class.java).getDynamicShortcuts()
        val result = ArrayList<ShortcutInfoCompat?>(list.size)
        val it: MutableIterator<ShortcutInfo?> = list.iterator()
        while (it.hasNext()) {
            result.add(
                ShortcutInfoCompat.Builder(context, it.next())
                    .build()
            )
        }
        return result
    } else {
        try {
            getShortcutInfoSaverInstance(context)
        } catch (e: Exception) {
        }
        return ArrayList<ShortcutInfoCompat?>()
    }
}

fun getExtensionVersion(extensionType: Int): Int {
    return SdkExtensions.getExtensionVersion(extensionType)
}

/**
 * On API 25 and up this is the ShortcutManager's limit. Below that, the width is estimated as 96
 * px, or 48 on low-RAM devices or when ActivityManager is unavailable, scaled by xdpi / 160. For
 * example, 96 at an xdpi of 320 gives 192.
 */
fun getIconMaxWidth(context: Context): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        return context.getSystemService(ShortcutManager::class.java)
            .iconMaxWidth
    } else {
        val am: ActivityManager? = context.getSystemService(ActivityManager::class.java)
        val iconSize: Int
        if (am != null && !am.isLowRamDevice()) {
            iconSize = 96
        } else {
            iconSize = 48
        }
        val targetSize = max(1, iconSize)
        return (targetSize * (context.getResources().getDisplayMetrics().xdpi
                / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    }
}

/**
 * Finds listeners by querying this package's activities for the shortcut-listener intent and
 * reading a class name from each activity's meta-data. Each class must have a static
 * getInstance(Context). A class that fails to load, lacks that method or throws is skipped
 * silently.
 */
fun getShortcutInfoListeners(context: Context): List<ShortcutInfoChangeListener?>? {
    if (sShortcutInfoChangeListeners == null) {
        val listeners = ArrayList<ShortcutInfoChangeListener?>()
        val pm = context.getPackageManager()
        val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
        intent.setPackage(context.getPackageName())
        val resolveInfoList: MutableList<ResolveInfo?> =
            pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        val it: MutableIterator<ResolveInfo?> = resolveInfoList.iterator()
        while (it.hasNext()) {
            val resolveInfo = it.next()
            val activityInfo = resolveInfo!!.activityInfo
            if (activityInfo == null || activityInfo.metaData == null) {
                continue
            }
            val listenerName: String? =
                activityInfo.metaData.getString("androidx.core.content.pm.shortcut_listener_impl")
            if (listenerName == null) {
                continue
            }
            try {
                val listenerClass: Class<*>? =
                    Class.forName(listenerName, false /* initialize */, MainActivity::class.java.getClassLoader())
                val getInstanceMethod =
                    listenerClass!!.getMethod("getInstance", Context::class.java)
                // The receiver is null because getInstance is invoked as a static method.
                val listener = getInstanceMethod.invoke(null, context)
                listeners.add(listener as ShortcutInfoChangeListener?)
            } catch (e: Exception) {
                // Ignore
            }
        }

        // Checked again so that a list published by another caller in the meantime is kept rather
        // than overwritten; two callers may still both run the query.
        if (sShortcutInfoChangeListeners == null) {
            sShortcutInfoChangeListeners = listeners
        }
    }
    return sShortcutInfoChangeListeners
}

/**
 * Loads the share-target saver implementation by reflection and caches it. If the class is absent
 * or getInstance fails, the no-op saver is cached instead, so callers never have to handle the
 * library being missing.
 */
fun getShortcutInfoSaverInstance(context: Context): ShortcutInfoCompatSaver<*>? {
    if (sShortcutInfoCompatSaver == null) {
        try {
            val clazz: Class<*> = Class.forName(
                "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                false /* initialize */,
                MainActivity::class.java.getClassLoader()
            )
            val getInstance = clazz.getMethod("getInstance", Context::class.java)
            val res = getInstance.invoke(null, context)
            sShortcutInfoCompatSaver = res as ShortcutInfoCompatSaver<Void?>?
        } catch (e: Exception) {
        }
        if (sShortcutInfoCompatSaver == null) {
            // we use a no op saver instead if it's not available
            sShortcutInfoCompatSaver = ShortcutInfoCompatSaver.NoopImpl()
        }
    }
    return sShortcutInfoCompatSaver
}

fun AccessibilityNodeInfo.getStateDescription(): CharSequence? {
    return stateDescription
}

/**
 * Returns null when no system-installed activity matches. MATCH_DEFAULT_ONLY also requires the
 * activity to accept implicit intents through the default category.
 */
fun AppCompatActivity.getSystemFallbackPicker(): ResolveInfo? {
    // Resolves a system activity that handles the picker fallback action.
    return packageManager
        .resolveActivity(
            Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
        )
}

fun getVisualMimeType(input: ActivityResultContracts.PickVisualMedia.VisualMediaType): String? {
    if (input is ImageOnly) {
        return "image/*"
    } else if (input is ImageAndVideo) {
        return null
    }
    throw NoWhenBranchMatchedException()
}

fun getWaterfallInsets(cutout: DisplayCutout): Insets {
    return cutout.waterfallInsets
}

/**
 * Asks the input method to hide the keyboard using this view's window token. Nothing happens when
 * the context or the service is missing.
 */
fun View.hideKeyboard() {
    context
        ?.getSystemService<InputMethodManager?>(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the soft keyboard and suspends until it is gone, for at most one second. On API 30 and up
 * it returns at once if the IME is not visible and otherwise watches the window insets. Below
 * that, it waits for the input method's ResultReceiver callback.
 */
suspend fun View.hideKeyboardAndAwaitAnimation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
        // Keyboard is already hidden.
        return
    }
    val inputMethodManager = context?.getSystemService<InputMethodManager?>(InputMethodManager::class.java) ?: return
    val completable = CompletableDeferred<Unit>()
    val result: Boolean
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The listener is installed before the hide request so the inset change that removes the
        // IME cannot be missed. The first time the IME is reported hidden, the listener completes
        // the deferred and uninstalls itself. It replaces any insets listener the view already
        // had.
        setOnApplyWindowInsetsListener { view, insets ->
            if (!insets.isVisible(WindowInsets.Type.ime())) {
                completable.complete(Unit)
                setOnApplyWindowInsetsListener(null)
            }
            insets
        }
        result = inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } else {
        result = inputMethodManager.hideSoftInputFromWindow(
            windowToken, 0,
            object : android.os.ResultReceiver(android.os.Handler(android.os.Looper.getMainLooper())) {
                override fun onReceiveResult(
                    resultCode: Int,
                    resultData: android.os.Bundle?
                ) {
                    completable.complete(Unit)
                }
            }
        )
    }
    // The wait happens only when the hide request was accepted. The timeout keeps the caller from
    // hanging if no inset change or callback ever arrives.
    if (result) {
        withTimeoutOrNull(1.seconds) {
            completable.await()
        }
    }
}

/**
 * On API 26 and up the ShortcutManager gives the answer. Below that, pinning counts as supported
 * only if this app holds the legacy install-shortcut permission and some receiver of the
 * install-shortcut broadcast requires either no permission or that same permission.
 */
fun isRequestPinShortcutSupported(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return context.getSystemService(ShortcutManager::class.java)
            .isRequestPinShortcutSupported
    }
    if (ContextCompat.checkSelfPermission(
            context,
            "com.android.launcher.permission.INSTALL_SHORTCUT"
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val pm = context.getPackageManager()
        val pmQuery = pm.queryBroadcastReceivers(
            android.content.Intent("com.android.launcher.action.INSTALL_SHORTCUT"),
            0
        )
        val it: MutableIterator<ResolveInfo?> = pmQuery.iterator()
        while (it.hasNext()) {
            val info = it.next()
            val permission = info!!.activityInfo.permission
            if (TextUtils.isEmpty(permission)
                || "com.android.launcher.permission.INSTALL_SHORTCUT" == permission
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * True on API 33 and up, or on API 30 to 32 when the R SDK extension is at version 2 or higher.
 */
fun isSystemPickerAvailable(): Boolean {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && android.os.ext.SdkExtensions.getExtensionVersion(
        android.os.Build.VERSION_CODES.R
    ) >= 2)
}



/**
 * Adds or updates one dynamic shortcut in the system, the saver and the listeners, then reports it
 * as used. Returns false when the limit is zero, when the system is rate limiting on API 25 to 29,
 * or when the saver throws; otherwise returns true.
 */
fun pushDynamicShortcut(
    context: Context,
    shortcut: ShortcutInfoCompat
): Boolean {

    val maxShortcuts: Int

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        maxShortcuts = context.getSystemService(ShortcutManager::class.java)
            .maxShortcutCountPerActivity
    } else {
        // Below API 25, the per-activity cap is taken as 5.
        maxShortcuts = 5
    }

    if (maxShortcuts == 0) {
        // Safe guard.
        return false
    }

    // On API 29 and lower, a URI or adaptive-URI icon is read once from its stream and replaced by
    // a bitmap icon of the same kind. If the stream or the decoded bitmap is null, the icon is
    // left unchanged.
    if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) && (shortcut.mIcon != null)) {
        val mType = shortcut.mIcon!!.mType

        if ((mType == Icon.TYPE_URI) || (mType == Icon.TYPE_URI_ADAPTIVE_BITMAP)) {
            val inputStream = shortcut.mIcon!!.getUriInputStream(context)

            if (inputStream != null) {
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    shortcut.mIcon =
                        if ((mType == Icon.TYPE_URI_ADAPTIVE_BITMAP))
                            IconCompat.createWithAdaptiveBitmap(bitmap)
                        else
                            IconCompat.createWithBitmap(bitmap)
                }
            }
        }
    }

    // API 30 and up leave eviction to pushDynamicShortcut, and API 25 to 29 evict by hand below.
    // Lower levels skip the system step entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.getSystemService(ShortcutManager::class.java)
            .pushDynamicShortcut(shortcut.toShortcutInfo())
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val manager =
            context.getSystemService(ShortcutManager::class.java)

        if (manager.isRateLimitingActive) {
            return false
        }

        val shortcuts = manager.dynamicShortcuts

        // When the list is full, the shortcut with the largest rank is removed; with a cap of 5
        // and ranks 0 to 4, the one at rank 4 goes. On a tie the first one seen is removed, since
        // only a strictly larger rank replaces it.
        if (shortcuts.size >= maxShortcuts) {
            // To make enough space, removes oldest shortcut from the list.

            var oldestShortcutId: String? = null
            var largestRank = -1

            for (item in shortcuts) {
                if (item.rank > largestRank) {
                    largestRank = item.rank
                    oldestShortcutId = item.id
                }
            }

            manager.removeDynamicShortcuts(listOf<String?>(oldestShortcutId))
        }

        manager.addDynamicShortcuts(listOf(shortcut.toShortcutInfo()))
    }

    try {
        val saver = getShortcutInfoSaverInstance(context)
        if (saver != null) {
            // The saver is trimmed the same way, using its own count, independently of the system
            // list.
            val shortcuts = saver.shortcuts

            if (shortcuts.size >= maxShortcuts) {
                // To make enough space, removes oldest shortcut from the list.

                var oldestShortcutId: String? = null
                var largestRank = -1

                for (item in shortcuts) {
                    if (item!!.rank > largestRank) {
                        largestRank = item.rank
                        oldestShortcutId = item.id
                    }
                }

                saver.removeShortcuts(listOf<String?>(oldestShortcutId))
            }

            saver.addShortcuts(listOf<ShortcutInfoCompat>(shortcut))
        }
    } catch (e: Exception) {
        // The finally block still runs, so listeners are told about the shortcut and usage is
        // reported even when false is returned.
        return false
    } finally {
        for (shortcutInfoChangeListener in getShortcutInfoListeners(context)!!) {
            shortcutInfoChangeListener!!.onShortcutAdded(listOf<ShortcutInfoCompat>(shortcut))
        }
        reportShortcutUsed(context, shortcut.id)
    }
    return true
}

/**
 * Clears dynamic shortcuts from the system on API 25 and up and then from the saver, ignoring
 * saver errors. Listeners are notified in finally, so they hear about the removal even if the
 * saver fails.
 */
fun removeAllDynamicShortcuts(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        context.getSystemService(ShortcutManager::class.java)
            .removeAllDynamicShortcuts()
    }
    val saver = getShortcutInfoSaverInstance(context)
    try {
        if (saver != null) {
            saver.removeAllShortcuts()
        }
    } catch (e: Exception) {
        // Ignore.
    } finally {
        for (shortcutInfoChangeListener in getShortcutInfoListeners(context)!!) {
            shortcutInfoChangeListener!!.onAllShortcutsRemoved()
        }
    }
}

/**
 * Follows the same order as removeAllDynamicShortcuts, but only for the given ids. Saver failures
 * are ignored, and listeners still get onShortcutRemoved.
 */
fun removeDynamicShortcuts(context: Context, shortcutIds: List<String?>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        context.getSystemService(ShortcutManager::class.java)
            .removeDynamicShortcuts(shortcutIds)
    }
    val saver = getShortcutInfoSaverInstance(context)
    try {
        if (saver != null) {
            saver.removeShortcuts(shortcutIds)
        }
    } catch (e: Exception) {
        // Ignore
    } finally {
        for (shortcutInfoChangeListener in getShortcutInfoListeners(context)!!) {
            shortcutInfoChangeListener!!.onShortcutRemoved(shortcutIds)
        }
    }
}

/**
 * Reports usage to the system on API 25 and up and to every listener, but not to the saver.
 */
fun reportShortcutUsed(context: Context, shortcutId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        context.getSystemService(ShortcutManager::class.java)
            .reportShortcutUsed(shortcutId)
    }
    for (shortcutInfoChangeListener in getShortcutInfoListeners(context)!!) {
        shortcutInfoChangeListener!!.onShortcutUsageReported(listOf<String?>(shortcutId))
    }
}

/**
 * Starts the update check unless the installing package matches the one excluded below. The
 * installer is read with getInstallSourceInfo from API 30 and with the deprecated call before
 * that. Any failure yields null, which does not match the excluded package, so the check still
 * runs.
 */
@Suppress("DEPRECATION")
fun run(activity: MainActivity, scope: LifecycleCoroutineScope) {
    val installer = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.packageManager.getInstallSourceInfo(activity.packageName).installingPackageName
        } else {
            activity.packageManager.getInstallerPackageName(activity.packageName)
        }
    }.getOrNull()
    // Skip the check for installs coming from this store.
    if (installer == "ru.vk.store") return
    // checkForUpdate does its network and preference work on the IO dispatcher and switches to
    // Main only for the dialog. The lifecycle scope cancels the check when the activity's
    // lifecycle is destroyed.
    scope.launch(Dispatchers.IO) { checkForUpdate(activity) }
}

/**
 * Clears SYSTEM_UI_FLAG_LAYOUT_STABLE when the decor should fit system windows and sets it
 * otherwise. It then passes the same choice to Window.setDecorFitsSystemWindows.
 */
@Suppress("DEPRECATION")
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (decorFitsSystemWindows) {
        systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
    } else {
        systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

fun applyDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}

fun setImportantForContentCapture(view: View) {
    view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
}

fun setPath(outline: Outline, path: AndroidPath) {
    if (path is AndroidPath) {
        outline.setPath(path.internalPath)
        return
    }
    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
}

fun setStateDescription(info: AccessibilityNodeInfo, stateDescription: CharSequence?) {
    info.stateDescription = stateDescription
}

/**
 * From API 30, the window insets controller shows the IME, and nothing happens if the view has no
 * controller. Below that, the input method is asked to show with SHOW_IMPLICIT.
 */
fun View.showKeyboard() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController?.show(WindowInsets.Type.ime())
    } else {
        context
            ?.getSystemService<InputMethodManager?>(InputMethodManager::class.java)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
