package io.element.android.features.messages.impl.link

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Presents the links of a message, over the permalink parser. */
class LinkPresenter(@JvmField val permalinkParser: Any?) {
    /** The graph's binding for it, over the provider of the permalink parser. */
    class MetroFactory(private val permalinkParser: Provider<*>) : Factory<LinkPresenter> {
        override fun invoke(): LinkPresenter = LinkPresenter(permalinkParser())
    }
}
