package io.element.android.features.call.impl.utils

import android.webkit.JavascriptInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Takes the messages that the call widget posts from its web view and hands them on as a flow.
 */
class WebViewWidgetMessageInterceptor {
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val interceptedMessages: Flow<String> = messages

    @JavascriptInterface
    fun postMessage(message: String) {
        messages.tryEmit(message)
    }
}
