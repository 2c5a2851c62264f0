package io.element.android.features.login.impl.screens.classic.loginwithclassic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 11 builds it. */
class LoginWithClassicNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: LoginWithClassicPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
