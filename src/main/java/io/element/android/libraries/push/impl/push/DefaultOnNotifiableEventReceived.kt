package io.element.android.libraries.push.impl.push

/** The app's DefaultOnNotifiableEventReceived, as the application graph names it. */
class DefaultOnNotifiableEventReceived
