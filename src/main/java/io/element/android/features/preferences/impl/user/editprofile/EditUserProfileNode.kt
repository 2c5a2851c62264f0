package io.element.android.features.preferences.impl.user.editprofile

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 12 builds it. */
class EditUserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EditUserProfilePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
