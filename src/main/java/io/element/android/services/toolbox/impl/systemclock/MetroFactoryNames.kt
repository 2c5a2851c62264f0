package io.element.android.services.toolbox.impl.systemclock

// The session graph names these nested factories by their binary names.
typealias `DefaultSystemClock$MetroFactory` = DefaultSystemClock.MetroFactory
