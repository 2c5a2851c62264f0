package io.element.android.libraries.deeplink.impl.usecase

/** Invites friends to the app with a link to the user. */
class DefaultInviteFriendsUseCase(
    /** What it invites with (string provider, client, build meta, permalink builder), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
