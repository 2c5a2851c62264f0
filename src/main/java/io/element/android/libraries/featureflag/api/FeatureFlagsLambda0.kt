package io.element.android.libraries.featureflag.api

/**
 * The key or content type of an item in the feature flag list.
 */
interface FeatureFlagsLambda0 : (Any?) -> Any?
