package io.element.android.features.preferences.impl

import androidx.room.TransactionElement
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.fentevel.epitaph.core.FD
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.libraries.di.merged.ByteString
import io.sentry.clientreport.NoOpClientReportRecorder

/** A screen node; LabsNodeAssistedFactory.Impl id 1 builds it. */
class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    recorder: NoOpClientReportRecorder,
    companion: ByteString.Companion,
    key: TransactionElement.Key,
    otherKey: TransactionElement.Key,
    licensesEntryPoint: DefaultOpenSourcesLicensesEntryPoint,
    fd: FD
) : Node(buildContext, plugins = plugins)
