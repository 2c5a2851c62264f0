package io.element.android.libraries.mediaviewer.impl.util

import dev.zacsweers.metro.internal.Factory

/** The app's FileExtensionExtractorWithValidation, as the application graph names it. */
class FileExtensionExtractorWithValidation {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            override fun invoke(): Any? = FileExtensionExtractorWithValidation()
            val INSTANCE: MetroFactory get() = this
        }
    }
}
