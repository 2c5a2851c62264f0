package io.element.android.features.rolesandpermissions.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 19 builds it. */
class RolesAndPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LogoutPresenter
) : Node(buildContext, plugins = plugins)
