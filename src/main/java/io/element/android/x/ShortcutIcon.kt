package io.element.android.x

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * The shortcut's icon, which ShortcutInfoCompat keeps in a package-private field.
 */
internal var ShortcutInfoCompat.mIcon: IconCompat?
    get() = icon
    set(value) {
        ShortcutInfoCompat::class.java.getDeclaredField("mIcon").apply { isAccessible = true }.set(this, value)
    }
