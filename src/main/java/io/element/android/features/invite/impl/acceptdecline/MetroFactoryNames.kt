package io.element.android.features.invite.impl.acceptdecline

// The session graph names these nested factories by their binary names.
typealias `DefaultAcceptDeclineInviteView$MetroFactory` = DefaultAcceptDeclineInviteView.MetroFactory
