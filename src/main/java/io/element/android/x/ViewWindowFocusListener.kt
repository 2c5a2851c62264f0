/*
 * Listens for window focus on one view. On the first focus gain, it detaches itself and resumes
 * the coroutine waiting in awaitWindowFocus; focus loss is ignored.
 */
package io.element.android.x

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation

internal class ViewWindowFocusListener(
    private val view: View,
    private val continuation: CancellableContinuation<Unit>,
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            // If the continuation was already cancelled, the resume is ignored and the empty
            // handler runs instead.
            continuation.resume(Unit) {}
        }
    }
}
