package coil3.network

import androidx.compose.runtime.MutableState
import io.element.android.features.call.impl.ui.CallScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * A merged collector; kind selects the job. Kind 8 handles each message that the call widget
 * posts: it is relayed through the presenter, kept as the latest message, and a join or hang-up
 * action marks the call as joined or closed.
 */
class `NetworkFetcher$doFetch$fetchResult$1`(
    private val first: MutableState<*>,
    private val second: Any?,
    private val third: CoroutineScope,
    private val fourth: MutableState<*>,
    private val fifth: MutableState<*>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val message = value as String
        val presenter = second as CallScreenPresenter
        third.launch { presenter.relayedMessages.add(message) }
        (first as MutableState<String?>).value = message
        val action = runCatching { JSONObject(message).optString("action") }.getOrNull()
        when (action) {
            "io.element.join" -> (fourth as MutableState<Boolean>).value = true
            "im.vector.hangup" -> (fifth as MutableState<Boolean>).value = true
        }
    }
}
