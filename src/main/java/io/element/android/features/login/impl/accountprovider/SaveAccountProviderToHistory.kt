package io.element.android.features.login.impl.accountprovider

/** Saves an account provider the user signed in with to the history of account providers. */
class SaveAccountProviderToHistory(
    /** Provider of the account provider data source. */
    @JvmField val accountProviderDataSource: Any? = null,
    /** The app preferences store factory. */
    @JvmField val appPreferencesStore: Any? = null,
)
