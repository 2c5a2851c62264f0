package io.element.android.features.preferences.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

/** A screen node; LabsNodeAssistedFactory.Impl id 11 builds it. */
class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: CallScreenPresenter,
    renderer: DefaultEmojiPickerRenderer,
    logoutView: DefaultDirectLogoutView
) : Node(buildContext, plugins = plugins)
