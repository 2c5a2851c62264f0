/*
 * Builds the home screen's state by running the room list, spaces and logout presenters and by
 * pairing the signed-in user's profile with the stored sessions. present() collects the profile
 * flow and a flow that combines the profile with the session list. Each emission of that combined
 * flow goes through CurrentUserWithNeighborsBuilder, which sorts the sessions by user id and keeps
 * the current user plus the users on either side, wrapping around at the ends. A nested factory
 * chooses what to build from the kinds of its dependencies, and one of its branches creates this
 * presenter from nine providers.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import dev.zacsweers.metro.Inject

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

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.flow.combine

@Inject
class HomePresenter(
    private val client: MatrixClient,
    private val syncService: SyncService,
    private val snackbarDispatcher: SnackbarDispatcher,
    private val indicatorService: IndicatorService,
    private val roomListPresenter: Presenter<RoomListState>,
    private val homeSpacesPresenter: Presenter<HomeSpacesState>,
    private val logoutPresenter: Presenter<LogoutState>,
    private val rageshakeFeatureAvailability: RageshakeFeatureAvailability,
    private val sessionStore: SessionStore,
) : Presenter<HomeState> {
    @Composable
    override fun present(): HomeState {
        // collectAsState() without an initial value needs a StateFlow, so this already holds a
        // profile on the first frame; it serves only as the seed for the combined list below.
        val currentUser by client.userProfile.collectAsState()
        // remember keeps one combined flow across recompositions; without it each recomposition
        // would create a new flow and restart collection. Until the sessions flow first emits, the
        // list holds just the current user.
        val currentUserAndNeighbors by remember {
            combine(
                client.userProfile,
                sessionStore.sessionsFlow(),
                CurrentUserWithNeighborsBuilder()::build,
            )
        }.collectAsState(initial = persistentListOf(currentUser))

        // The child presenters are called on every composition, so their state is recomputed along
        // with this one.
        return HomeState(
            homeSpacesState = homeSpacesPresenter.present(),
            showNavigationBar = rageshakeFeatureAvailability.isAvailable(),
            bgUsers = currentUserAndNeighbors,
            roomListState = roomListPresenter.present(),
            logoutState = logoutPresenter.present(),
        )
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Kind-less: the six bindings of this merged factory are told apart by their first (and second or third) dependency.
                val first = deps.firstOrNull()
                // Branches are tried in order, so the nine-dependency check that also tests the
                // second dependency has to stay above the plain nine-dependency check, or that
                // plain check would catch it first. The two DefaultTestPush branches differ only
                // in the kind of their third dependency.
                when {
                    first is io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory ->
                        io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager(deps.toList())
                    first is io.element.android.appnav.session.MatrixSessionCache.MetroFactory ->
                        io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor(deps.toList())
                    first is io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory && deps.getOrNull(2) is dev.zacsweers.metro.internal.SetFactory<*> ->
                        io.element.android.libraries.push.impl.DefaultPushService(deps.toList())
                    first is io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory && deps.getOrNull(2) is dev.zacsweers.metro.internal.InstanceFactory<*> ->
                        io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver(deps.toList())
                    // The timeline's item content factory: the session's client, then the poll state factory.
                    first is dev.zacsweers.metro.internal.InstanceFactory<*> && deps.size == 9 && deps[1] is io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory ->
                        io.element.android.features.messages.impl.timeline.factories.TimelineItemContentFactory(deps.toList())
                    // The home screen's presenter starts with the session's client.
                    first is dev.zacsweers.metro.internal.InstanceFactory<*> && deps.size == 9 -> homePresenter(deps)
                    else -> throw IllegalArgumentException("HomePresenter has no binding for these dependencies")
                }
            }

            /** The home presenter on what the graph's nine providers give, in its constructor's order. */
            @Suppress("UNCHECKED_CAST")
            private fun homePresenter(deps: Array<out Any?>): HomePresenter {
                // Each dependency must be a Provider, and it is invoked on each call; any other
                // kind makes the cast throw ClassCastException.
                fun get(i: Int) = (deps[i] as dev.zacsweers.metro.Provider<*>).invoke()
                return HomePresenter(
                    client = get(0) as MatrixClient,
                    syncService = get(1) as SyncService,
                    snackbarDispatcher = get(2) as SnackbarDispatcher,
                    indicatorService = get(3) as IndicatorService,
                    roomListPresenter = get(4) as Presenter<RoomListState>,
                    homeSpacesPresenter = get(5) as Presenter<HomeSpacesState>,
                    logoutPresenter = get(6) as Presenter<LogoutState>,
                    rageshakeFeatureAvailability = get(7) as RageshakeFeatureAvailability,
                    sessionStore = get(8) as SessionStore,
                )
            }
        }
    }
}

class CurrentUserWithNeighborsBuilder {
    /**
     * Returns the current user together with the previous and the next session users,
     * wrapping around at both ends of the sorted session list.
     */
    fun build(
        user: MatrixUser,
        sessions: List<SessionData>,
    ): ImmutableList<MatrixUser> {
        val userId = user.userId
        val users = sessions
            .sortedBy { it.userId }
            .map {
                // Session ids are plain strings, so the match uses userId.value. The current user
                // keeps the live profile instead of the stored session name and avatar.
                if (it.userId == userId.value) {
                    user
                } else {
                    MatrixUser(
                        userId = UserId(it.userId),
                        displayName = it.userDisplayName,
                        avatarUrl = it.userAvatarUrl,
                    )
                }
            }
        // Example with sorted ids a, b, c: current a gives [c, a, b], current b gives [a, b, c],
        // and current c gives [b, c, a]. With only a and b, current a gives [b, a, b], so one
        // neighbour appears twice.
        val result = when (users.size) {
            // With no stored sessions, the list falls back to the current profile alone.
            0 -> listOf(user)
            1 -> users
            else -> {
                // The lookup compares UserId values. It returns -1 only when no session carries
                // the current user's id, and then the list is just that user.
                val currentIndex = users.indexOfFirst { it.userId == userId }
                when (currentIndex) {
                    -1 -> listOf(user)
                    // At the first index, the last user wraps around to the front.
                    0 -> listOf(users.last()) + users.take(2)
                    // At the last index, the first user wraps around to the end.
                    users.size - 1 -> users.takeLast(2) + users.first()
                    else -> users.slice(currentIndex - 1..currentIndex + 1)
                }
            }
        }
        return result.toImmutableList()
    }
}
