package io.element.android.libraries.push.impl.impl

/** The app's PushDatabaseImpl, as the application graph names it. */
class PushDatabaseImpl
