package io.element.android.libraries.pushproviders.unifiedpush.registration

import dev.zacsweers.metro.internal.Factory

/** The app's EndpointRegistrationHandler, as the application graph names it. */
class EndpointRegistrationHandler {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = EndpointRegistrationHandler()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
