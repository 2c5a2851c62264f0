package io.element.android.libraries.mediaupload.impl

// The session graph names these nested factories by their binary names.
typealias `VideoCompressor$MetroFactory` = VideoCompressor.MetroFactory
