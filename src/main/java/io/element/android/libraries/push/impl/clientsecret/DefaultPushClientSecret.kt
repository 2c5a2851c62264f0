package io.element.android.libraries.push.impl.clientsecret

/** Gives each session its push client secret, kept in the client secret store. */
class DefaultPushClientSecret(
    /** The push client secret store factory. */
    @JvmField val pushClientSecretStore: Any? = null,
)
