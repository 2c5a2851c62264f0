package io.element.android.libraries.mediaviewer.impl.gallery

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories

/** A screen node; ShareNodeAssistedFactory.Impl id 28 builds it. */
class MediaGalleryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: MediaGalleryPresenter.Factory.Impl,
    mediaItemPresenterFactories: MediaItemPresenterFactories
) : Node(buildContext, plugins = plugins)
