package io.element.android.libraries.matrix.api.user

/** The presence a user sets for themself. */
enum class UserStatus { Online, Unavailable, Offline }
