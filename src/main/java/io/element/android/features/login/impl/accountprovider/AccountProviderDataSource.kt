package io.element.android.features.login.impl.accountprovider

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AccountProviderDataSource(
    /** Provider of the enterprise service. */
    @JvmField val enterpriseService: Any? = null,
    /** The app preferences store factory. */
    @JvmField val appPreferencesStore: Any? = null,
    /** Provider of the app scope. */
    @JvmField val appCoroutineScope: Any? = null,
)
