package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

/** A screen node; LabsNodeAssistedFactory.Impl id 13 builds it. */
class BugReportNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: BugReportPresenter,
    bugReporter: DefaultBugReporter
) : Node(buildContext, plugins = plugins)
