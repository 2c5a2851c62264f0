package io.element.android.features.space.impl.root

/**
 * The key or content type of an item in the space view's lists.
 */
interface SpaceViewLambda33 : (Any?) -> Any?
