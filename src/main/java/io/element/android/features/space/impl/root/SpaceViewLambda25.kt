package io.element.android.features.space.impl.root

/**
 * The key or content type of an item in the space view's lists, from its index and the item.
 */
interface SpaceViewLambda25 : (Int, Any?) -> Any?
