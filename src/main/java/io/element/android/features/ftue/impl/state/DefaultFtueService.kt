package io.element.android.features.ftue.impl.state

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultFtueService
