package io.element.android.libraries.push.impl

/** The app's DefaultPusherSubscriber, as the application graph names it. */
class DefaultPusherSubscriber(
    /** Provider of the build's metadata. */
    @JvmField val buildMeta: Any? = null,
    /** The push client secret factory. */
    @JvmField val pushClientSecret: Any? = null,
    /** Provider of the user push store factory. */
    @JvmField val userPushStoreFactory: Any? = null,
)
