package io.element.android.features.login.impl.screens.confirmaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 13 builds it. */
class ConfirmAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: ConfirmAccountProviderPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
