package io.element.android.features.invite.impl.declineandblock

// The session graph names these nested factories by their binary names.
typealias `DefaultDeclineAndBlockEntryPoint$MetroFactory` = DefaultDeclineAndBlockEntryPoint.MetroFactory
