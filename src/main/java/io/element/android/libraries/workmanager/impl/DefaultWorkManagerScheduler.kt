package io.element.android.libraries.workmanager.impl

/** The app's DefaultWorkManagerScheduler, as the application graph names it. */
class DefaultWorkManagerScheduler(
    /** The work manager. */
    @JvmField val workManager: Any? = null,
    /** The session observer. */
    @JvmField val sessionObserver: Any? = null,
)
