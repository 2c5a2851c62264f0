package io.element.android.libraries.core.hash

/**
 * The key or content type of an item in a list keyed by hash.
 */
interface HashLambda0 : (Any?) -> Any?
