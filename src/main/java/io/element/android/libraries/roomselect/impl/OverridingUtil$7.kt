package io.element.android.libraries.roomselect.impl

import io.element.android.libraries.core.OverridingUtilLambda

/**
 * Builds a list's key selector under its callers' name (kotlin-reflect has a class
 * of that name): the selector is an OverridingUtilLambda, and a list key is never null.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `OverridingUtil$7`(classId: Int, strategy: Any?, overrider: Any?): (Int) -> Any =
    OverridingUtilLambda(classId, strategy, overrider) as (Int) -> Any
