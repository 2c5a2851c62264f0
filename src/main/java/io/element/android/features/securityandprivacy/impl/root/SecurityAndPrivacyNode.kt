package io.element.android.features.securityandprivacy.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 9 builds it. */
class SecurityAndPrivacyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SecurityAndPrivacyPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
