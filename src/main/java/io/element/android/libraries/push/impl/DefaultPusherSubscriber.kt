package io.element.android.libraries.push.impl

/** The app's DefaultPusherSubscriber, as the application graph names it. */
class DefaultPusherSubscriber
