package io.element.android.features.home.impl.spaces

/**
 * The state of the home screen's spaces.
 */
class HomeSpacesState
