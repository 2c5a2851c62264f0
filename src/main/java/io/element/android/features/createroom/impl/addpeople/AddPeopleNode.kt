package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer

/** A screen node; RootFlowNodeAssistedFactory.Impl id 9 builds it. */
class AddPeopleNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
    renderer: DefaultInvitePeopleRenderer
) : Node(buildContext, plugins = plugins)
