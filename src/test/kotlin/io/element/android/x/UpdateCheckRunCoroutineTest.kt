/*
 * Tests UpdateCheckRunCoroutine, which takes a selector and captured arguments and, when invoked
 * with a CoroutineScope, starts work in that scope. Kind 1 collects a widget's messages into call
 * state and relays them to the presenter. Kind 2 either invites users to a room or leaves it. Kind
 * 3 turns taps into unlock requests. The Unconfined scope runs the started work on the test thread
 * until it suspends, so the effects can be asserted straight after each send or post, and each
 * test cancels the scope at the end.
 */
package io.element.android.x

import androidx.biometric.BiometricManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateCheckRunCoroutineTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own scope to cancel.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun kind1CollectsTheWidgetsMessages() {
        val interceptor = WebViewWidgetMessageInterceptor()
        val presenter = CallScreenPresenter()
        val latest = mutableStateOf<String?>(null)
        val joined = mutableStateOf(false)
        val closed = mutableStateOf(false)
        // Kind 1 is given the interceptor, a state for the latest message, the presenter, and the
        // joined and closed states it updates.
        UpdateCheckRunCoroutine(1, interceptor, latest, presenter, joined, closed).invoke(scope)
        interceptor.postMessage("""{"api":"fromWidget","action":"io.element.join"}""")
        // A join action sets joined but not closed.
        assertEquals(true to false, joined.value to closed.value)
        // A hangup action sets closed.
        interceptor.postMessage("""{"api":"fromWidget","action":"im.vector.hangup"}""")
        assertTrue(closed.value)
        // Both messages were relayed, and the latest-message state holds the last one relayed.
        assertEquals(2, presenter.relayedMessages.size)
        assertEquals(presenter.relayedMessages.last(), latest.value)
        scope.cancel()
    }

    private fun inviteOrLeave(room: JoinedRustRoom, presenter: DefaultInvitePeoplePresenter) =
        (mutableStateOf<Result<Unit>?>(null) to mutableStateOf<Result<Unit>?>(null)).also { (invited, left) ->
            UpdateCheckRunCoroutine(2, room, presenter, mutableStateOf(listOf("@bob:x")), invited, left).invoke(scope)
        }

    @Test
    fun kind2InvitesToADmAndLeavesAnyOtherRoom() {
        // A direct room with one active member is the case that gets the invite.
        val dm = JoinedRustRoom(RustBaseRoom(isDirect = true, activeMembersCount = 1))
        val presenter = DefaultInvitePeoplePresenter()
        val (invited, _) = inviteOrLeave(dm, presenter)
        assertTrue(invited.value!!.isSuccess)
        assertEquals(listOf("@bob:x"), dm.invitedUserIds)
        // The invite is seen by both the room and the presenter.
        assertEquals(listOf("@bob:x"), presenter.sentInvites)

        // Still marked direct but with 5 active members, this room is left rather than invited to.
        val group = JoinedRustRoom(RustBaseRoom(isDirect = true, activeMembersCount = 5))
        val (_, left) = inviteOrLeave(group, presenter)
        assertTrue(left.value!!.isSuccess && group.hasLeft && group.invitedUserIds.isEmpty())
    }

    /** A pointer input scope whose pointer events are the values sent to taps. */
    private class Taps : PointerInputScope {
        /**
         * Unlimited capacity means send never suspends. Each awaitPointerEventScope call consumes
         * one value.
         */
        val taps = Channel<Unit>(Channel.UNLIMITED)
        override val size = IntSize(100, 100)
        /**
         * Reading this throws, so the test fails if the code under test asks for it.
         */
        override val viewConfiguration: ViewConfiguration get() = throw UnsupportedOperationException()
        override val density = 1f
        override val fontScale = 1f

        @Suppress("UNCHECKED_CAST")
        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
            taps.receive().let { null as R }
    }

    @Test
    fun otherKindsTurnMapTapsIntoUnlockRequests() {
        val biometric = mutableListOf<Any?>()
        val fallback = mutableListOf<Any?>()
        val pointer = Taps()
        var requests = 0
        val onBiometric: (Any?) -> Unit = { biometric += it }
        val onFallback: (Any?) -> Unit = { fallback += it }
        val manager = BiometricManager.from(RuntimeEnvironment.getApplication())
        // The request lambda returns the running count, 1 then 2, and each count is expected to
        // reach the biometric callback, one per tap.
        UpdateCheckRunCoroutine(3, onBiometric, manager, onFallback, pointer, { ++requests }).invoke(scope)
        // runBlocking is needed only because send suspends; with the Unconfined collector, each
        // tap is handled before the next send.
        runBlocking {
            pointer.taps.send(Unit)
            pointer.taps.send(Unit)
        }
        // This device can authenticate with biometrics, so each request takes the biometric prompt.
        assertEquals(listOf(1, 2), biometric)
        assertTrue(fallback.isEmpty())
        // Stops the tap collector, which would otherwise wait on the channel forever.
        scope.cancel()
    }
}
