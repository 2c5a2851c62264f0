package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 17 builds it. */
class ChangeRolesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ChangeRolesPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
