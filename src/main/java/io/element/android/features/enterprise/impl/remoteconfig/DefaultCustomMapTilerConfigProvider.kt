package io.element.android.features.enterprise.impl.remoteconfig

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultCustomMapTilerConfigProvider
