package io.element.android.features.ftue.impl.sessionverification.choosemode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.architecture.Presenter

/** A screen node; RootFlowNodeAssistedFactory.Impl id 15 builds it. */
class ChooseSelfVerificationModeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: Presenter<*>,
    directLogoutView: DefaultDirectLogoutView
) : Node(buildContext, plugins = plugins)
