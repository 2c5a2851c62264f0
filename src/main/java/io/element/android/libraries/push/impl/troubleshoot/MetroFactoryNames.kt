package io.element.android.libraries.push.impl.troubleshoot

// The session graph names these nested factories by their binary names.
typealias `IgnoredUsersTest$MetroFactory` = IgnoredUsersTest.MetroFactory
typealias `NotificationTest$MetroFactory` = NotificationTest.MetroFactory
