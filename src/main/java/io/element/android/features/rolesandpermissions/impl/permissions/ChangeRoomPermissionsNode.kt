package io.element.android.features.rolesandpermissions.impl.permissions

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 16 builds it. */
class ChangeRoomPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: FileViewerPresenter
) : Node(buildContext, plugins = plugins)
