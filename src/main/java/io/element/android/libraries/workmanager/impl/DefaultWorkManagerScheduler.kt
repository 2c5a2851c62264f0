package io.element.android.libraries.workmanager.impl

/** The app's DefaultWorkManagerScheduler, as the application graph names it. */
class DefaultWorkManagerScheduler
