package io.element.android.x

import android.app.Application
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.x.di.AppGraph

/** The app's Application: it builds the application graph when created and injects itself. */
class ElementXApplication : Application() {
    lateinit var appGraph: AppGraph.Impl
        private set

    /** Set by the graph's inject(application). */
    lateinit var sdkMetadata: RustSdkMetadata

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
        appGraph.inject(this)
    }
}
