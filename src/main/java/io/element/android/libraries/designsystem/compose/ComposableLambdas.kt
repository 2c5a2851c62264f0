package io.element.android.libraries.designsystem.compose

/**
 * Gives a composable lambda object (a ComposableLambdaImpl) the composable function type its
 * caller takes. A cast with `as` can't do it: Kotlin checks a function type's arity, and the
 * object implements every arity, so it counts as a Function2.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
