package io.element.android.libraries.matrix.ui.media.contentvalidation

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class EventContentValidationCache
