package io.element.android.features.home.impl

import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.spaces.HomeSpacesState
import io.element.android.features.logout.api.LogoutState
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.collections.immutable.ImmutableList

/**
 * What the home screen shows: the user with the neighbouring accounts of the account switcher,
 * the room list, the spaces, the logout state, and whether the navigation bar is shown.
 */
data class HomeState(
    val homeSpacesState: HomeSpacesState,
    val showNavigationBar: Boolean,
    val bgUsers: ImmutableList<MatrixUser>,
    val roomListState: RoomListState,
    val logoutState: LogoutState,
)
