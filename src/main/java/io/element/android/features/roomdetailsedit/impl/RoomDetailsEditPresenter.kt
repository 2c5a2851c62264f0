package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager

/** Names the graph factories nested in it. */
class RoomDetailsEditPresenter {
    /**
     * The graph's providers for this presenter, in the order it passes them: room, media picker, media
     * pre-processor, temporary URI deleter, permissions presenter factory, media optimization config.
     */
    @JvmField var deps: Array<out Any?> = emptyArray()

    constructor(vararg deps: Any?) {
        this.deps = deps
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    1 -> DefaultBiometricAuthenticatorManager(deps.dropLast(1))
                    0 -> RoomDetailsEditPresenter(*deps.copyOf(deps.size - 1))
                    else -> throw IllegalArgumentException("RoomDetailsEditPresenter has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
