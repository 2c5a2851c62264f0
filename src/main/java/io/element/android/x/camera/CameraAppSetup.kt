package io.element.android.x.camera

import android.content.Context
import androidx.camera.camera2.config.CameraAppComponent
import androidx.camera.camera2.config.CameraAppConfig
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.core.CameraXConfig
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraThreadConfig

/**
 * What CameraX's camera2 app component is made from, set one by one (the fields keep the names
 * they were given in the shrunk build): the app context, the camera thread config, the CameraPipe,
 * the interop callbacks, the camera coordinator and the CameraX config.
 */
class CameraAppSetup {
    var serviceMethodCache: Any? = null
    var callFactory: Any? = null
    var baseUrl: Any? = null
    var converterFactories: Any? = null
    var callAdapterFactories: Any? = null
    var callbackExecutor: Any? = null
}

/** CameraX calls that Kotlin can't make by their own names. */
object CameraXCalls {
    /** CameraPipe.kt's `CameraPipe(config)`. */
    fun CameraPipe(config: CameraPipe.Config): CameraPipe = CameraPipe.create(config)

    /** The camera2 app component for [setup] (Dagger's component, whose constructor is package-private). */
    fun cameraAppComponent(setup: CameraAppSetup): CameraAppComponent {
        val config = CameraAppConfig(
            setup.serviceMethodCache as Context, setup.callFactory as CameraThreadConfig, setup.baseUrl as CameraPipe,
            setup.converterFactories as CameraInteropStateCallbackRepository, setup.callAdapterFactories as CameraCoordinator,
            setup.callbackExecutor as CameraXConfig,
        )
        val impl = Class.forName("androidx.camera.camera2.config.DaggerCameraAppComponent\$CameraAppComponentImpl")
            .getDeclaredConstructor(CameraAppConfig::class.java)
        impl.isAccessible = true
        return impl.newInstance(config) as CameraAppComponent
    }
}
