package io.element.android.libraries.pushproviders.firebase

/**
 * Rotates the Firebase push session.
 */
class DefaultRotateFirebaseSession(
    /** The Firebase token binding over the Play services availability check (DefaultOAuthRedirectUrlProvider kind 2). */
    @JvmField val tokenGetter: Any? = null,
    /** The Firebase token binding over the same check (DefaultOAuthRedirectUrlProvider kind 3). */
    @JvmField val tokenDeleter: Any? = null,
)
