package io.element.android.appnav.loggedin

// The session graph names these nested factories by their binary names.
typealias `SendQueues$MetroFactory` = SendQueues.MetroFactory
