package io.element.android.libraries.push.impl.notifications

/** The app's DefaultNotifiableEventResolver, as the application graph names it. */
class DefaultNotifiableEventResolver
