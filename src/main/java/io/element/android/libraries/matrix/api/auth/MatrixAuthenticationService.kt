package io.element.android.libraries.matrix.api.auth

/**
 * Signs the user in to a homeserver.
 */
interface MatrixAuthenticationService
