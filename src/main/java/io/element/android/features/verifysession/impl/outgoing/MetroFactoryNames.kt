package io.element.android.features.verifysession.impl.outgoing

// The session graph names these nested factories by their binary names.
typealias `DefaultOutgoingVerificationEntryPoint$MetroFactory` = DefaultOutgoingVerificationEntryPoint.MetroFactory
