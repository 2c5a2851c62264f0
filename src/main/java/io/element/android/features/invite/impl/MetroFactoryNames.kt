package io.element.android.features.invite.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultAcceptInvite$MetroFactory` = DefaultAcceptInvite.MetroFactory
