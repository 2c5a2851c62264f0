package io.element.android.features.login.impl.screens.loginpassword

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 14 builds it. */
class LoginPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: LoginPasswordPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
