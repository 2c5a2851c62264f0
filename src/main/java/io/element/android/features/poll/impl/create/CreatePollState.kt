package io.element.android.features.poll.impl.create

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

/** What the create-poll screen shows; user actions go to [eventSink]. */
class CreatePollState(val eventSink: (CreatePollEvent) -> Unit)

sealed interface CreatePollEvent {
    /** Adds an empty answer at the end of the answers. */
    data object AddAnswer : CreatePollEvent
}

/**
 * After an answer was added (kind 13): brings the end of the list, where the new answer field is,
 * into view and moves the focus into that field.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun createPollPresent(listState: LazyListState, state: CreatePollState, requester: FocusRequester, kind: Int) {
    listState.scrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
    requester.requestFocus()
}
