package io.element.android.features.securebackup.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher

/** A screen node; ShareNodeAssistedFactory.Impl id 5 builds it. */
class SecureBackupSetupNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SecureBackupSetupPresenter.Factory.Impl,
    snackbarDispatcher: SnackbarDispatcher
) : Node(buildContext, plugins = plugins)
