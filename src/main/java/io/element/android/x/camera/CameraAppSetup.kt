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
 * What CameraX's camera2 app component is made from, set one by one: the app context, the camera
 * thread config, the CameraPipe, the interop callbacks, the camera coordinator and the CameraX
 * config.
 */
class CameraAppSetup {
    var appContext: Any? = null
    var threadConfig: Any? = null
    var cameraPipe: Any? = null
    var interopCallbacks: Any? = null
    var coordinator: Any? = null
    var cameraXConfig: Any? = null
}

/** CameraX calls that Kotlin can't make by their own names. */
object CameraXCalls {
    /** CameraPipe.kt's `CameraPipe(config)`. */
    fun CameraPipe(config: CameraPipe.Config): CameraPipe = CameraPipe.create(config)

    /** The camera2 app component for [setup] (Dagger's component, whose constructor is package-private). */
    fun cameraAppComponent(setup: CameraAppSetup): CameraAppComponent {
        val config = CameraAppConfig(
            setup.appContext as Context, setup.threadConfig as CameraThreadConfig, setup.cameraPipe as CameraPipe,
            setup.interopCallbacks as CameraInteropStateCallbackRepository, setup.coordinator as CameraCoordinator,
            setup.cameraXConfig as CameraXConfig,
        )
        val impl = Class.forName("androidx.camera.camera2.config.DaggerCameraAppComponent\$CameraAppComponentImpl")
            .getDeclaredConstructor(CameraAppConfig::class.java)
        impl.isAccessible = true
        return impl.newInstance(config) as CameraAppComponent
    }
}
