package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 15 builds it. */
class OnBoardingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: OnBoardingPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
