package io.element.android.features.securebackup.impl.tools

import dev.zacsweers.metro.internal.Factory

/**
 * Checks and formats recovery keys.
 */
class RecoveryKeyTools {
    /** Builds the tools; they need nothing. */
    object MetroFactory : Factory<RecoveryKeyTools> {
        override fun invoke(): RecoveryKeyTools = RecoveryKeyTools()
    }
}
