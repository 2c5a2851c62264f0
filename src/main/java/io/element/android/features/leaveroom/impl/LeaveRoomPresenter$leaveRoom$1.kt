/*
 * Runs as a suspend block on a coroutine scope: invoking it leaves the room and writes the
 * returned Result into leaveState, where observers of that state see the outcome.
 */
package io.element.android.features.leaveroom.impl

import androidx.compose.runtime.MutableState
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Leaves the room and stores the outcome in the state.
 */
class `LeaveRoomPresenter$leaveRoom$1`(
    private val leaveState: MutableState<*>,
    private val members: List<*>,
    private val presenter: DefaultInvitePeoplePresenter,
    private val room: JoinedRustRoom,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked, so leaveState must really hold Result<Unit>? values.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (leaveState as MutableState<Result<Unit>?>).value = room.leave()
    }
}
