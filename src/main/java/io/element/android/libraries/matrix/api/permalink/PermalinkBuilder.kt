package io.element.android.libraries.matrix.api.permalink

/** A service the graph provides; node factories only cast to it so far. */
interface PermalinkBuilder
