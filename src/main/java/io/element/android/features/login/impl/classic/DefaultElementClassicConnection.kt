package io.element.android.features.login.impl.classic

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultElementClassicConnection
