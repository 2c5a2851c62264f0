package io.element.android.libraries.matrix.impl.tracing

import io.element.android.libraries.core.meta.BuildMeta

/**
 * Sets up the tracing of the Matrix SDK.
 */
class RustTracingService(@JvmField val buildMeta: BuildMeta)
