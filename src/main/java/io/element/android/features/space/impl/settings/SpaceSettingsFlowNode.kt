package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint

/** A screen node; ShareNodeAssistedFactory.Impl id 15 builds it. */
class SpaceSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint
) : Node(buildContext, plugins = plugins)
