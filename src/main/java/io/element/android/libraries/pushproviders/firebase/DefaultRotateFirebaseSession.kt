package io.element.android.libraries.pushproviders.firebase

/**
 * Rotates the Firebase push session.
 */
class DefaultRotateFirebaseSession
