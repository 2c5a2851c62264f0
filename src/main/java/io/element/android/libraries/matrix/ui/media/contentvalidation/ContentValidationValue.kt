package io.element.android.libraries.matrix.ui.media.contentvalidation

/**
 * Where the check of a media's content stands; while it runs the value is [Loading].
 */
interface ContentValidationValue {
    data object Loading : ContentValidationValue
}
