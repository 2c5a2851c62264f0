package io.element.android.libraries.pushproviders.unifiedpush

/** Keeps the UnifiedPush endpoints and gateways of the sessions in shared preferences. */
class SharedPreferencesUnifiedPushStore(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** Provider of the app's shared preferences. */
    @JvmField val sharedPreferences: Any? = null,
)
