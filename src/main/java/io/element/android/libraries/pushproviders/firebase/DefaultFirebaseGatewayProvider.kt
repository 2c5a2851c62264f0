package io.element.android.libraries.pushproviders.firebase

/**
 * Gives the push gateway of Firebase.
 */
class DefaultFirebaseGatewayProvider
