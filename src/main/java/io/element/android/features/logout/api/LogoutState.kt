package io.element.android.features.logout.api

/**
 * The state of logging out.
 */
class LogoutState
