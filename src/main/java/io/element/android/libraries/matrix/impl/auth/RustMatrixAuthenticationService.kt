package io.element.android.libraries.matrix.impl.auth

/** The app's RustMatrixAuthenticationService, as the application graph names it. */
class RustMatrixAuthenticationService : android.app.Service(), io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
