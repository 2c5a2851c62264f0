package io.element.android.features.enterprise.impl

/** The enterprise settings: read through the authentication service factory, parsed with the JSON provider. */
class DefaultEnterpriseService(
    @JvmField val authenticationServiceFactory: Any? = null,
    @JvmField val jsonProvider: Any? = null,
)
