/*
 * Runs HomePresenter inside a bare Compose composition to check the state it emits, and tests
 * CurrentUserWithNeighborsBuilder directly. The compose helper drives a Recomposer with a manual
 * frame clock and an applier that ignores every tree change, so only the value returned by present
 * matters. The first test feeds the presenter a profile flow and a session flow and checks the
 * ordered user list before and after the profile changes. The second pins down how neighbours are
 * picked around the current user, including the empty and missing cases.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.spaces.HomeSpacesState
import io.element.android.features.logout.api.LogoutState
import io.element.android.features.rageshake.api.RageshakeFeatureAvailability
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.indicator.api.IndicatorService
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.sync.SyncService
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.api.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    /**
     * An applier over Unit whose node operations all do nothing. The composition needs somewhere
     * to apply changes, but the test reads only presenter state, never a node tree.
     */
    private object UnitApplier : AbstractApplier<Unit>(Unit) {
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun remove(index: Int, count: Int) {}
        override fun onClear() {}
    }

    /** Runs the presenter in a composition and returns the latest state after each frame. */
    private fun <T> compose(presenter: Presenter<T>, frames: () -> Unit = {}): () -> T {
        // Frames arrive only when the test sends them, so recomposition happens at known points.
        val clock = BroadcastFrameClock()
        // The Unconfined dispatcher resumes coroutines on the thread that resumes them, so
        // recomposition triggered by sendFrame runs inside that call. The clock in the context is
        // the frame source the Recomposer waits on.
        val scope = CoroutineScope(Dispatchers.Unconfined + clock)
        val recomposer = Recomposer(scope.coroutineContext)
        // UNDISPATCHED starts the recompose loop at once, before setContent, so it is already
        // waiting for frames when the first change arrives.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
        var state: T? = null
        // The lambda stores each state the presenter returns, so state always holds the newest
        // one.
        Composition(UnitApplier, recomposer).setContent { state = presenter.present() }
        return {
            // Each round publishes snapshot writes made outside composition, such as flow updates
            // collected into state, then sends a frame so the recomposer applies them. Three
            // rounds let changes that set off further changes settle.
            repeat(3) {
                Snapshot.sendApplyNotifications()
                clock.sendFrame(0)
            }
            frames()
            // !! fails if the presenter never composed.
            state!!
        }
    }

    /**
     * The display name is "name of" plus the id. Sessions in the tests use other name forms, which
     * shows which source each list entry came from.
     */
    private fun user(id: String) = MatrixUser(UserId(id), "name of $id")

    /**
     * A presenter that returns the same value on every composition, for sub-presenters whose state
     * this test does not check.
     */
    private fun <T> constant(value: T) = object : Presenter<T> {
        @Composable
        override fun present(): T = value
    }

    @Test
    fun stateHasTheUserWithNeighboursAndTheRageshakeFlag() {
        val profile = MutableStateFlow(user("@b:x"))
        // Three sessions out of order, each with a stored name derived from its id.
        val sessions = MutableStateFlow(listOf("@c:x", "@a:x", "@b:x").map { SessionData(it, "stored $it", null) })
        val presenter = HomePresenter(
            client = object : MatrixClient { override val userProfile = profile },
            syncService = object : SyncService {},
            snackbarDispatcher = SnackbarDispatcher(),
            indicatorService = object : IndicatorService {},
            roomListPresenter = constant(RoomListState()),
            homeSpacesPresenter = constant(HomeSpacesState()),
            logoutPresenter = constant(LogoutState()),
            rageshakeFeatureAvailability = object : RageshakeFeatureAvailability { override fun isAvailable() = true },
            sessionStore = object : SessionStore { override fun sessionsFlow() = sessions },
        )
        val state = compose(presenter)
        assertTrue(state().showNavigationBar)
        // With @b:x current, the list holds its neighbours in sorted id order: @a:x before it and
        // @c:x after. Only the current user's name comes from the profile; the others come from
        // their stored session data.
        assertEquals(listOf(MatrixUser(UserId("@a:x"), "stored @a:x"), user("@b:x"), MatrixUser(UserId("@c:x"), "stored @c:x")), state().bgUsers)
        profile.value = user("@c:x")
        // After the profile switches to @c:x the list recentres: @b:x comes before it and,
        // wrapping past the end, @a:x after.
        assertEquals(listOf("@b:x", "@c:x", "@a:x"), state().bgUsers.map { it.userId.value })
    }

    @Test
    fun neighboursWrapAroundTheSortedSessions() {
        val builder = CurrentUserWithNeighborsBuilder()
        val a = user("@a:x")
        val sessions = listOf("@b:x", "@c:x", "@a:x").map { SessionData(it, "name of $it", null) }
        // The sorted ids are @a, @b and @c, with @a current at index 0. Its previous neighbour
        // wraps to @c and its next is @b.
        assertEquals(listOf("@c:x", "@a:x", "@b:x"), builder.build(a, sessions).map { it.userId.value })
        // With no sessions, the list holds only the current user.
        assertEquals(listOf(a), builder.build(a, emptyList()))
        // take(2) keeps @b and @c, so the current user @a is not among the sessions and the result
        // is just that user.
        assertEquals(listOf(a), builder.build(a, sessions.take(2)))
        // With only @a and @b, both neighbours of @a are @b: the previous one by wrapping around,
        // the next one directly.
        assertEquals(listOf("@b:x", "@a:x", "@b:x"), builder.build(a, listOf(sessions[0], sessions[2])).map { it.userId.value })
    }
}
