package io.element.android.features.preferences.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultPreferencesEntryPoint
