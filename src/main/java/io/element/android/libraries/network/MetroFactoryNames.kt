package io.element.android.libraries.network

// The session graph names these nested factories by their binary names.
typealias `RetrofitFactory$MetroFactory` = RetrofitFactory.MetroFactory
