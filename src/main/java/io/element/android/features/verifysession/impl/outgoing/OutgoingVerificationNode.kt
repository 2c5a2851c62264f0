package io.element.android.features.verifysession.impl.outgoing

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 23 builds it. */
class OutgoingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: OutgoingVerificationPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
