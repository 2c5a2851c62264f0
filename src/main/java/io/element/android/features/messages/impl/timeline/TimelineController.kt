package io.element.android.features.messages.impl.timeline

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class TimelineController
