package io.element.android.libraries.matrix.ui.media.contentvalidation

/** Remembers which event contents were found valid. */
interface EventContentValidationCache
