package io.element.android.x

/**
 * The root-node factory that the main activity hands to its node host (a lambda class; the app
 * graph that builds the root node is not in the build yet).
 */
class MainActivityLambda4
