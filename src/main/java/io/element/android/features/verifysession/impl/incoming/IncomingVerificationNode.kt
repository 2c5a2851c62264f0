package io.element.android.features.verifysession.impl.incoming

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 22 builds it. */
class IncomingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: IncomingVerificationPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
