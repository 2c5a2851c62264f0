@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.core

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

/**
 * The handler a coroutine dispatcher posts to, which HandlerContext keeps private.
 */
internal val HandlerContext.handler: Handler
    get() = HandlerContext::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
