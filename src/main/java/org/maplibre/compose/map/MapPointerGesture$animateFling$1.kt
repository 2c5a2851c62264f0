package org.maplibre.compose.map

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * A merged gesture body; kind 2 turns each pointer event on the map into a request, made by
 * the given function, and sends it into the channel.
 */
class `MapPointerGesture$animateFling$1`(
    private val pointerInputScope: PointerInputScope,
    private val channel: Channel<Any?>,
    private val request: () -> Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            pointerInputScope.awaitPointerEventScope { awaitPointerEvent() }
            channel.send(request())
        }
    }
}
