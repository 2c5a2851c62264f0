package io.element.android.libraries.push.impl.push

/** The app's DefaultFetchPushForegroundServiceManager, as the application graph names it. */
class DefaultFetchPushForegroundServiceManager : io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
