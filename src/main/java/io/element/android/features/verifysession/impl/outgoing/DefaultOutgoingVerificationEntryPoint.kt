package io.element.android.features.verifysession.impl.outgoing

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultOutgoingVerificationEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultOutgoingVerificationEntryPoint> {
        override fun invoke(): DefaultOutgoingVerificationEntryPoint = DefaultOutgoingVerificationEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
