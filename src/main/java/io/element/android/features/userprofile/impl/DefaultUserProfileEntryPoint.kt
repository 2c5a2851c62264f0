package io.element.android.features.userprofile.impl

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultUserProfileEntryPoint
