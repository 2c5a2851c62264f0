package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable

/**
 * Produces the state of a screen from a composition.
 */
interface Presenter<State> {
    @Composable
    fun present(): State
}
