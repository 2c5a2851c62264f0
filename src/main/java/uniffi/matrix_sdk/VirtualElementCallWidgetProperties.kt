package uniffi.matrix_sdk

/**
 * Properties for the virtual Element Call widget.
 */
data class VirtualElementCallWidgetProperties (
    /**
     * The url to the app.
     */
    val elementCallUrl: String, 
    /**
     * The widget id.
     */
    val widgetId: String, 
    /**
     * The parent url, if any.
     */
    val parentUrl: String?, 
    /**
     * The font scale to apply, if any.
     */
    val fontScale: Double?, 
    /**
     * The font to use, if any.
     */
    val font: String?, 
    /**
     * The encryption setting for the call.
     */
    val encryption: EncryptionSystem, 
    /**
     * Optional brimelio user id.
     */
    val brimelioUserId: String?, 
    /**
     * Optional brimelio API host.
     */
    val brimelioApiHost: String?, 
    /**
     * Optional brimelio API key.
     */
    val brimelioApiKey: String?, 
    /**
     * Optional rageshake submission url.
     */
    val rageshakeSubmitUrl: String?, 
    /**
     * Optional sentry DSN.
     */
    val sentryDsn: String?, 
    /**
     * Optional sentry environment.
     */
    val sentryEnvironment: String?
) {
    
}
