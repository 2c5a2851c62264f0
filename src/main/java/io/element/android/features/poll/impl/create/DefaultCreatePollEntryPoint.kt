package io.element.android.features.poll.impl.create

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultCreatePollEntryPoint
