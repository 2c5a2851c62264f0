package io.element.android.features.lockscreen.impl.device

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter

/** A screen node; RootFlowNodeAssistedFactory.Impl default id builds it. */
class DeviceUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: RootPresenter,
    pinUnlockPresenterFactory: PinUnlockPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
