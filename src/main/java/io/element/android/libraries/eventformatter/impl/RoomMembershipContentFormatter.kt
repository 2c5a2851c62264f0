package io.element.android.libraries.eventformatter.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Formats membership changes as text.
 */
class RoomMembershipContentFormatter(@JvmField val matrixClient: RustMatrixClient, @JvmField val stringProvider: AndroidStringProvider)
