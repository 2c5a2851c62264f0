package io.element.android.libraries.deeplink.impl.usecase

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultInviteFriendsUseCase
