package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

sealed interface ManageAuthorizedSpacesEvent {
    data class ToggleSpace(val roomId: String) : ManageAuthorizedSpacesEvent
}

/**
 * The spaces whose members may join a room, and where the screen's events go.
 */
data class ManageAuthorizedSpacesState(val selectedSpaceIds: Set<String>, val eventSink: (ManageAuthorizedSpacesEvent) -> Unit)
