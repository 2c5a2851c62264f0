package io.element.android.libraries.audio.impl

// The session graph names these nested factories by their binary names.
typealias `DefaultAudioFocus$MetroFactory` = DefaultAudioFocus.MetroFactory
