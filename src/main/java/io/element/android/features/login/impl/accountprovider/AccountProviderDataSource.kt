package io.element.android.features.login.impl.accountprovider

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class AccountProviderDataSource(
    /** The three dependencies the graph builds it on, in the order it passes them. */
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    /** Provider of the enterprise service. */
    @JvmField val enterpriseService: Any? = null,
    /** The app preferences store factory. */
    @JvmField val appPreferencesStore: Any? = null,
    /** Provider of the app scope. */
    @JvmField val appCoroutineScope: Any? = null,
)
