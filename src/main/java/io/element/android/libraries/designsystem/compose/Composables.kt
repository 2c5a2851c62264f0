package io.element.android.libraries.designsystem.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-level composable [content] inside compiled-form code that holds the [composer]: a
 * composable lambda is compiled to a `(Composer, Int)` function.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composeIn(composer: Composer, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>)(composer, 0)
