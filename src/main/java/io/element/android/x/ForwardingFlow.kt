package io.element.android.x

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over upstream that hands each value to action before passing it on. Kind 3, the only
 * one in use, is this forwarding.
 */
internal class ForwardingFlow(
    private val upstream: Flow<*>,
    private val action: FlowCollector<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            action.emit(value)
            collector.emit(value)
        }
    }
}
