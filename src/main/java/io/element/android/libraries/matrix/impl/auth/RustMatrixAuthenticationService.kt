package io.element.android.libraries.matrix.impl.auth

/** The app's RustMatrixAuthenticationService, as the application graph names it. */
class RustMatrixAuthenticationService() : android.app.Service(), io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService {
    /** What the application graph builds it on: session paths, dispatchers, session store, client factory, OIDC configuration, enterprise service, feature flags. */
    @JvmField var deps: Array<out Any?> = emptyArray()

    constructor(vararg deps: Any?) : this() {
        this.deps = deps
    }

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
