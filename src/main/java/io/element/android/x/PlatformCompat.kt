package io.element.android.x

import android.content.Context
import android.os.Process
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Platform helpers that the app calls under the merged name TraceApi29Impl.
 */
object PlatformCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}

/**
 * The shortcut's icon, which ShortcutInfoCompat keeps in a package-private field.
 */
internal var ShortcutInfoCompat.mIcon: IconCompat?
    get() = icon
    set(value) {
        ShortcutInfoCompat::class.java.getDeclaredField("mIcon").apply { isAccessible = true }.set(this, value)
    }
