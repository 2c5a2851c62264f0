package io.element.android.libraries.core

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * A permission state with a fixed status, for previews; asking for the permission does nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
data class PreviewPermissionState(override val permission: String, override val status: PermissionStatus) : PermissionState {
    override fun launchPermissionRequest() {}
}
