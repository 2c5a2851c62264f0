package io.element.android.features.invitepeople.impl

/**
 * Keeps the ids of the users whose invites were sent.
 */
class DefaultInvitePeoplePresenter {
    val sentInvites = mutableListOf<String>()
}
