package io.element.android.features.messages.impl.attachments.preview

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.di.merged.RequestDetails

/** A screen node; LogoutNodeAssistedFactory.Impl id 22 builds it. */
class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: AttachmentsPreviewPresenter.Factory.Impl,
    requestDetails: RequestDetails,
    str: String,
    defaultEnterpriseService: DefaultEnterpriseService
) : Node(buildContext, plugins = plugins)
